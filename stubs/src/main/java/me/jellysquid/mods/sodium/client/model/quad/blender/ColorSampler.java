// Stand-in for Sodium: the older per-block colour sampler that Sodium's renderer asks for a tint.
package me.jellysquid.mods.sodium.client.model.quad.blender;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public interface ColorSampler<T> {
    int getColor(T state, BlockAndTintGetter world, BlockPos pos, int tintIndex);
}
