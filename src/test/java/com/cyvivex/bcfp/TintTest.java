/*
 * Starts in a forest with tripwire translucency on and a selected folder pack whose block models
 * carry tintcolor. It then toggles the pack, edits one model and reloads, checking each tint
 * index's colour and the render type. #ffffff means no colour applies.
 */
package com.cyvivex.bcfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A pack whose block models carry "tintcolor", in a forest: grass #79c05a, leaves #59ae30, water #3f76e4. */
class TintTest {
    static final String MODELS = "assets/minecraft/models/block/";
    @TempDir
    static Path dir;
    static String startOutput;

    @BeforeAll
    static void start() throws Exception {
        // true turns on the tripwire-to-translucent replacement that the rendertype test relies
        // on.
        Game.config(dir, true, "sodium");
        Game.pack(dir, "tint", Map.of(
                MODELS + "tinted_parent.json", "{\"tintcolor\": [\"water\", \"bogus\", \"leaves\"], \"render_type\": \"minecraft:tripwire\"}",
                MODELS + "tripwire.json", "{\"parent\": \"minecraft:block/tinted_parent\"}",
                MODELS + "grass_block.json", "{\"tintcolor\": [\"water\", \"startup\"]}",
                MODELS + "oak_leaves.json", "{\"tintcolor\": [\"water\", \"grass\"]}",
                MODELS + "poppy.json", "{\"tintcolor\": \"water\", \"render_type\": \"minecraft:tripwire\"}",
                MODELS + "dandelion.json", "{\"tintcolor\": {\"grass\": 0}}"));
        Game.write(dir.resolve("options.txt"), "resourcePacks:[\"vanilla\",\"file/tint\"]");
        startOutput = Game.start(dir, "join minecraft:forest");
    }

    @Test
    void givesEachTintIndexItsColourThroughParentsAndUndoesAndRedoesItOnReloadAndLoadComplete() throws Exception {
        assertTrue(startOutput.contains("Removed dynamic BlockColor from Block{minecraft:tripwire}."), startOutput);
        Game.run("packs", "unselect file/tint", "done");
        String[] colors = {"color minecraft:tripwire 0", "color minecraft:grass_block 0", "color minecraft:grass_block 1", "color minecraft:oak_leaves 1"};
        // Pack off: tripwire has no colour (white), grass_block gives forest grass at both
        // indices, and oak_leaves gives forest leaves.
        assertEquals("#ffffff\n#79c05a\n#79c05a\n#59ae30\n", Game.run(colors));
        Game.run("packs", "select file/tint", "done");
        // Pack on: tripwire index 0 is water through its parent, and grass_block index 0 is water
        // while "startup" at index 1 keeps forest grass. oak_leaves index 1 is grass.
        assertEquals("#3f76e4\n#3f76e4\n#79c05a\n#79c05a\n", Game.run(colors));
        Game.write(dir.resolve("resourcepacks/tint/" + MODELS + "oak_leaves.json"), "{\"tintcolor\": [\"leaves\"]}");
        Game.run("reload");
        // After the edit and reload, index 0 is leaves. Index 1 lies past the one-entry array and
        // falls back to the startup colour, which is forest leaves again.
        assertEquals("#59ae30\n#59ae30\n", Game.run("color minecraft:oak_leaves 0", "color minecraft:oak_leaves 1"));
        Game.run("packs", "unselect file/tint", "done");
        assertEquals("#ffffff\n#79c05a\n#79c05a\n#59ae30\n", Game.run(colors));
    }

    @Test
    void aTintedModelHintingTripwireRendersTranslucentWhenConfigured() {
        Game.run("packs", "select file/tint", "done");
        // poppy is tinted and hints minecraft:tripwire, so it turns translucent. dandelion's
        // object-valued tintcolor is ignored, so it stays solid.
        assertEquals("translucent\nsolid\n", Game.run("rendertype minecraft:poppy", "rendertype minecraft:dandelion"));
    }

    @Test
    void readsTintcolorAsStringOrArrayKeepingIndicesIgnoresAnObjectAndFallsBackToStartupThenWhite() {
        Game.run("packs", "select file/tint", "done");
        // tripwire index 1 is bogus and gives white, yet index 2 still reads leaves, so array
        // positions are kept. dandelion has no startup colour and gives white, while grass_block
        // index 2 falls back to startup grass.
        assertEquals("#3f76e4\n#ffffff\n#59ae30\n#ffffff\n#79c05a\n", Game.run("color minecraft:poppy 0", "color minecraft:tripwire 1",
                "color minecraft:tripwire 2", "color minecraft:dandelion 0", "color minecraft:grass_block 2"));
    }
}
