/*
 * Lets each Block hold one BlockColor per tint index, registered through MixinBlockExtend, and
 * evaluate it for a given state, world and position.
 */
package com.cyvivex.bcfp.mixins;

import com.cyvivex.bcfp.MixinBlockExtend;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Block.class)

public class BlockMixin implements MixinBlockExtend {
    
    private static final Integer white = 16777215;
    
    /**
     * Keyed by tint index, so putting the same index again replaces the earlier color.
     */
    private Map<Integer, BlockColor> dynamicStartupBlockColors = new HashMap<>();

    @Override
    public void setDynamicStartupBlockColor(final BlockColor bc, final Integer i) {
        dynamicStartupBlockColors.put(i, bc);
    }
    
    @Override
    public Integer getDynamicStartupBlockColor(BlockState bs, BlockAndTintGetter world, BlockPos pos, Integer i) {
        BlockColor bc = dynamicStartupBlockColors.get(i);
        if(bc != null) {
            return bc.m_92566_(bs, world, pos, i);
        }
        // When no color is registered for index i, the constant white is returned and nothing is
        // called.
        return white;
        
    }

}
