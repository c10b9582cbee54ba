/*
 * Starts the game once in an empty temporary game directory, joins a forest twice and checks what
 * a first start leaves behind. It checks the config written with defaults, the three bundled packs
 * exported and selected, their ini colours registered, the default biome and a single chat
 * warning. All tests share that one start and its captured startOutput, so they only read results
 * or issue color commands.
 */
package com.cyvivex.bcfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvivex.bcfp.enums.EnumBlockColors;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A first start in a fresh game directory. */
class FirstStartTest {
    @TempDir
    static Path dir;
    static String startOutput;

    @BeforeAll
    static void start() {
        // Joining twice is what lets the warning test tell a warning given once per session from
        // one given on every join.
        startOutput = Game.start(dir, "join minecraft:forest", "join minecraft:forest");
    }

    @Test
    void writesTheConfigWithDefaults() throws Exception {
        Game.assertConfig(dir, "replace_tripwire_renderlayer_with_translucent=false", "apply_translucent=sodium", "last_exported_version_of_vanilla_resource_packs=1.0.0");
    }

    @Test
    void exportsTheBundledPacksAndSwitchesThemOnTop() throws Exception {
        for (String pack : new String[] {"BCFP-Vanilla Crops.zip", "BCFP-Vanilla Flowers+Saplings.zip", "BCFP-Vanilla Potted Plants.zip"}) {
            assertTrue(Files.isRegularFile(dir.resolve("resourcepacks").resolve(pack)), pack);
        }
        // The bundled packs follow vanilla in this list, and later entries sit on top, so their
        // assets override vanilla's.
        assertEquals("resourcePacks:[\"vanilla\",\"file/BCFP-Vanilla Crops.zip\",\"file/BCFP-Vanilla Flowers+Saplings.zip\",\"file/BCFP-Vanilla Potted Plants.zip\"]\n",
                Files.readString(dir.resolve("options.txt")));
    }

    @Test
    void registersTheIniColoursOfTheSelectedPacks() {
        assertEquals("#79c05a\n#59ae30\n#79c05a\n", Game.run("color minecraft:dandelion 0", "color minecraft:oak_sapling[stage=1] 0", "color minecraft:wheat[age=7] 0"));
        assertTrue(startOutput.contains("Leaves tint index added to Block{minecraft:oak_sapling} from file \"" + dir.resolve("resourcepacks/BCFP-Vanilla Flowers+Saplings.zip/bcfp.ini").toAbsolutePath() + "\" at line 4."), startOutput);
    }

    @Test
    void warnsOnceOnJoiningWithApplyTranslucentSodiumAndNoSodium() {
        String warning = "[chat] bcfp: apply_translucent is set to \"sodium\", but neither Sodium nor Oculus is loaded";
        assertTrue(startOutput.contains(warning), startOutput);
        // Equal first and last positions mean the warning appears exactly once across both joins.
        assertEquals(startOutput.indexOf(warning), startOutput.lastIndexOf(warning), startOutput);
    }

    @Test
    void commonSetupSetsTheDefaultBiome() {
        // assertSame needs the registry's own forest instance, not just an equal biome.
        assertSame(ForgeRegistries.BIOMES.getValue(new ResourceLocation("minecraft:forest")), EnumBlockColors.defaultBiome);
    }
}
