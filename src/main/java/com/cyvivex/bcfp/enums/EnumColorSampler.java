/*
 * Adapts the block-state color lookups to Sodium's ColorSampler interface so that Sodium's quad
 * color blending can call them. Each sampler casts its input to a mixin interface and forwards the
 * world, position and tint index unchanged.
 */
package com.cyvivex.bcfp.enums;

import com.cyvivex.bcfp.MixinBlockExtend;
import com.cyvivex.bcfp.MixinBlockStateExtend;

import me.jellysquid.mods.sodium.client.model.quad.blender.ColorSampler;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class EnumColorSampler {
    public static class BlockColorFromBlockState implements ColorSampler<BlockState> {
        @Override
        public int getColor(BlockState state, @Nullable BlockAndTintGetter blockAndTintGetter, @Nullable BlockPos blockPos, int i) {
            return ((MixinBlockStateExtend) state).getBlockColor(blockAndTintGetter, blockPos, i);
        }
    }

    /**
     * This class is non-static, so constructing it needs an enclosing EnumColorSampler instance.
     * It forwards through the block from state.m_60734_() rather than through the state itself.
     */
    public class BlockColorDynamicStartup implements ColorSampler<BlockState> {
        @Override
        public int getColor(BlockState state, @Nullable BlockAndTintGetter blockAndTintGetter, @Nullable BlockPos blockPos, int i) {
            return ((MixinBlockExtend) state.m_60734_()).getDynamicStartupBlockColor(state, blockAndTintGetter, blockPos, i);
        }
    }
}
