package com.cyvivex.bcfp;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

// This interface is added to Block, gives access to a private field in Block

public interface MixinBlockExtend {
    public abstract void setDynamicStartupBlockColor(BlockColor b, Integer index);
    /**
     * The return type is a boxed Integer, so unboxing a null result throws NullPointerException.
     */
    public abstract Integer getDynamicStartupBlockColor(BlockState activeState, BlockAndTintGetter level, BlockPos pos, Integer tintIndex);
}
