/*
 * Pairs one block with its color entries plus an origin file and line number, which the
 * constructor leaves null; hasColorAlready checks for a duplicate color, and both equals overloads
 * match by block identity.
 */
package com.cyvivex.bcfp;

import com.cyvivex.bcfp.enums.EnumBlockColors;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;

public class BlockColorsWithOriginFile {
    public Block block;
    public List<EnumBlockColors> colors;
    public String originFile;
    public Integer lineNumber;

    public BlockColorsWithOriginFile(Block b){
        block = b;
        colors = new ArrayList<>();
    }

    public boolean hasColorAlready(EnumBlockColors color){
        return colors.stream().anyMatch(c -> c.equals(color));
    }

    /**
     * Overloads rather than overrides Object.equals, so collections that call equals(Object) still
     * compare by reference.
     */
    public boolean equals(BlockColorsWithOriginFile other){
        return block == other.block;
    }

    public boolean equals(Block b){
        return block == b;
    }
}
