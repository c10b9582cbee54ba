/*
 * Prepares a config that records the packs as already exported, with tripwire on and
 * apply_translucent false, plus an options.txt that selects only vanilla. It then starts once and
 * joins a forest. The tests check that the packs are neither exported nor selected again, that the
 * config rewritten on the title screen keeps the saved values, and that no chat warning appears.
 */
package com.cyvivex.bcfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A later start: the config says the packs were exported, and the player has unselected them. */
class LaterStartTest {
    @TempDir
    static Path dir;
    static String output;

    @BeforeAll
    static void start() throws Exception {
        Game.config(dir, true, "false");
        Game.write(dir.resolve("options.txt"), "resourcePacks:[\"vanilla\"]\n");
        output = Game.start(dir, "join minecraft:forest");
    }

    @Test
    void doesNotExportOrSelectThePacksAgain() throws Exception {
        assertFalse(Files.exists(dir.resolve("resourcepacks/BCFP-Vanilla Crops.zip")));
        assertEquals("resourcePacks:[\"vanilla\"]\n", Files.readString(dir.resolve("options.txt")));
    }

    @Test
    void keepsTheSavedSettingsWhenRewritingTheConfigOnTheTitleScreen() throws Exception {
        String config = Game.assertConfig(dir, "replace_tripwire_renderlayer_with_translucent=true", "apply_translucent=false", "last_exported_version_of_vanilla_resource_packs=1.0.0");
        // The rewritten config begins with two blank lines and then a comment line.
        assertTrue(config.startsWith("\n\n#"), config);
        assertFalse(output.contains("[chat]"), output);
    }
}
