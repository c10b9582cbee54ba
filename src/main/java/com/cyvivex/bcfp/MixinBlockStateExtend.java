package com.cyvivex.bcfp;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

// This interface is added to BlockState, gives access to a private field in BlockState
public interface MixinBlockStateExtend {
    /**
     * reloadDynamicBlockColors calls this once per entry of the model's color list, with indices
     * 0, 1, 2… in list order.
     */
    public abstract void setDynamicBlockColor(BlockColor b, Integer index);
    public abstract void clearBlockColors();
    public abstract int getBlockColor(BlockAndTintGetter level, BlockPos pos, Integer tintIndex);
    /**
     * Receives the block's previous BlockColor, which is null when the block had none registered.
     */
    public abstract void setStartupBlockColor(BlockColor b);
    public abstract int getStartupBlockColor(BlockAndTintGetter level, BlockPos pos, Integer tintIndex);
}
