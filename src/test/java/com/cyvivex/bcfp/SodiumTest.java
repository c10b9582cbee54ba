/*
 * Runs with Sodium's mixin present, so BlockColors carries a blocksToColor map that the stub's
 * color command reads instead of BlockColors' own lookup. It starts in a desert with an unselected
 * pack that tints grass_block with water. It then selects and unselects that pack to check that
 * the mod puts a colour sampler into the map and later restores the earlier entry.
 */
package com.cyvivex.bcfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvivex.bcfp.enums.EnumApplyTranslucent;
import com.cyvivex.bcfp.enums.EnumColorSampler;

import java.nio.file.Path;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs with -Dstandin.sodium=true: Sodium's renderer reads its own map of block colours. */
class SodiumTest {
    @TempDir
    static Path dir;
    static String output;

    @BeforeAll
    static void start() throws Exception {
        Game.config(dir, false, "sodium");
        Game.pack(dir, "tint", Map.of("assets/minecraft/models/block/grass_block.json", "{\"tintcolor\": [\"water\"]}"));
        output = Game.start(dir, "join minecraft:desert");
    }

    static Object sodiumColor(String block) throws Exception {
        var field = BlockColors.class.getDeclaredField("blocksToColor");
        field.setAccessible(true);
        // Reads the private map by reflection, keyed by the registry's Block object.
        return ((Map<?, ?>) field.get(Minecraft.m_91087_().m_91298_())).get(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(block)));
    }

    @Test
    void putsTintedColoursIntoSodiumsMapAndTakesThemBackOut() throws Exception {
        assertTrue(output.contains("A Sodium derivative seems to be installed.") && output.contains("Sodium derivative seem to use older ColorSampler for block colors."), output);
        // Keeps the entry from before the pack so its return can be checked by identity.
        Object earlier = sodiumColor("minecraft:grass_block");
        Game.run("packs", "select file/tint", "done");
        assertInstanceOf(EnumColorSampler.BlockColorFromBlockState.class, sodiumColor("minecraft:grass_block"));
        // #3f76e4 is the water colour, reached through the sampler in Sodium's map.
        assertEquals("#3f76e4\n", Game.run("color minecraft:grass_block 0"));
        Game.run("packs", "unselect file/tint", "done");
        assertSame(earlier, sodiumColor("minecraft:grass_block"));
        // #bfb755 is the desert's grass colour, so the biome tint is back.
        assertEquals("#bfb755\n", Game.run("color minecraft:grass_block 0"));
    }

    @Test
    void sodiumNeedsNoWarningAndAppliesTranslucent() {
        assertFalse(output.contains("[chat]"), output);
        // Here Sodium is loaded, so the Sodium setting applies, unlike in RulesTest.
        assertTrue(EnumApplyTranslucent.Sodium.shouldApply());
    }
}
