// Stand-in for Minecraft 1.20.1: what a tint is read from, here the biome at a position.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;

public interface BlockAndTintGetter {
    Biome getBiome(BlockPos pos);
}
