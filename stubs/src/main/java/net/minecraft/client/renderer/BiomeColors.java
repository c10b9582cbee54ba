// Stand-in for Minecraft 1.20.1: the grass, foliage and water colours of the biome at a position.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class BiomeColors {
    public static int m_108793_(BlockAndTintGetter level, BlockPos pos) {
        return level.getBiome(pos).grassColor;
    }

    public static int m_108804_(BlockAndTintGetter level, BlockPos pos) {
        return level.getBiome(pos).foliageColor;
    }

    public static int m_108811_(BlockAndTintGetter level, BlockPos pos) {
        return level.getBiome(pos).waterColor;
    }
}
