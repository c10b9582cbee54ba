// Stand-in for Minecraft 1.20.1: a client level made of a single biome.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;

public class Level implements BlockAndTintGetter {
    private final Biome biome;

    public Level(Biome biome) {
        this.biome = biome;
    }

    @Override
    public Biome getBiome(BlockPos pos) {
        return biome;
    }
}
