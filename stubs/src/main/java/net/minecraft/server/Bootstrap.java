// Stand-in for Minecraft 1.20.1: registers the vanilla blocks and biomes that the packs and tests name.
package net.minecraft.server;

import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {
    public static void bootStrap() {
        if (!ForgeRegistries.BLOCKS.getValues().isEmpty()) {
            return;
        }
        // Most vanilla blocks are absent, so blockstates and models of other blocks are never
        // loaded.
        for (String id : new String[] {"grass_block", "oak_leaves", "water", "dandelion", "poppy", "potted_dandelion", "potted_poppy", "potted_oak_sapling", "tripwire"}) {
            ForgeRegistries.BLOCKS.register(id, new Block());
        }
        ForgeRegistries.BLOCKS.register("oak_sapling", new Block("stage", 1));
        ForgeRegistries.BLOCKS.register("wheat", new Block("age", 7));
        ForgeRegistries.BLOCKS.register("carrots", new Block("age", 7));
        ForgeRegistries.BIOMES.register("forest", new Biome(0x79C05A, 0x59AE30, 0x3F76E4));
        ForgeRegistries.BIOMES.register("swamp", new Biome(0x6A7039, 0x6A7039, 0x617B64));
        ForgeRegistries.BIOMES.register("desert", new Biome(0xBFB755, 0xAEA42A, 0x3F76E4));
    }
}
