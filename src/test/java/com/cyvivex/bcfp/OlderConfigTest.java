/*
 * Starts once with a config holding only apply_translucent=false. It checks that the missing
 * tripwire setting reads as false, and that with no recorded export version the packs are exported
 * and the current version is written.
 */
package com.cyvivex.bcfp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A start whose config lacks the tripwire and export settings. */
class OlderConfigTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        Game.write(dir.resolve("config/bcfp.cfg"), "apply_translucent=false\n");
        Game.start(dir);
    }

    @Test
    void readsTheMissingSettingsAsDefaultsAndExportsThePacks() throws Exception {
        assertTrue(Files.isRegularFile(dir.resolve("resourcepacks/BCFP-Vanilla Crops.zip")));
        Game.assertConfig(dir, "replace_tripwire_renderlayer_with_translucent=false", "apply_translucent=false", "last_exported_version_of_vanilla_resource_packs=1.0.0");
    }
}
