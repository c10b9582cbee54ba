/*
 * Adds two folder packs whose bcfp.ini files tint tripwire and dandelion with water, starts
 * without joining, then drives the pack screen with commands. The first test selects a pack and
 * answers no, expecting the game to keep running. It then swaps packs and answers yes, expecting
 * the game to stop.
 */
package com.cyvivex.bcfp;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Map;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Closing the pack screen after the selected packs' bcfp.ini files changed. */
class PackScreenWarningTest {
    static final String WARNING = "[screen] Block colours changed\nThe bcfp.ini files of the selected resource packs changed.";
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        Game.pack(dir, "more", Map.of("bcfp.ini", "minecraft:tripwire!water\n"));
        Game.pack(dir, "recolour", Map.of("bcfp.ini", "minecraft:dandelion!water\n"));
        Game.start(dir);
    }

    @Test
    void warnsOfAChangedIniAndQuitsOnYesOrGoesBackOnNo() {
        String no = Game.run("packs", "select file/more", "done", "no");
        // After the warning come the restart question and both buttons. Answering no ends on the
        // title screen because no level was joined.
        assertTrue(no.contains(WARNING + " These changes take effect only after a restart. Quit the game now?\n[Yes] [No]\n"), no);
        assertTrue(no.endsWith("[screen] Minecraft\n"), no);
        assertTrue(Minecraft.m_91087_().isRunning());
        Game.run("packs", "unselect file/more", "select file/recolour", "done", "yes");
        assertFalse(Minecraft.m_91087_().isRunning());
    }

    @Test
    void doesNotWarnWhenTheIniSetupIsUnchanged() {
        String unchanged = Game.run("packs", "unselect file/recolour", "unselect file/more", "unselect file/BCFP-Vanilla Crops.zip", "done");
        assertFalse(unchanged.contains(WARNING), unchanged);
    }
}
