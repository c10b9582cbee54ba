/*
 * Feeds ini text straight into IniHelper.readIni without starting the game, after bootstrapping
 * the registries once so block ids resolve. It checks which blocks and colours land in the read
 * list and what is logged. It also checks EnumApplyTranslucent's text round trip, its null default
 * and which values apply. JUnit makes a new instance per test method, so each test starts with an
 * empty read list.
 */
package com.cyvivex.bcfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvivex.bcfp.enums.EnumApplyTranslucent;
import com.cyvivex.bcfp.enums.EnumBlockColors;
import com.cyvivex.bcfp.helpers.IniHelper;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules that the ini colours and the translucency setting rest on. */
class RulesTest {
    /**
     * Collects entries across all readIni calls in one test, so a second file can replace an entry
     * from the first.
     */
    final List<BlockColorsWithOriginFile> read = new ArrayList<>();

    @BeforeAll
    static void registries() {
        Bootstrap.bootStrap();
    }

    String readIni(String file, String text) {
        // Captures the output so log lines can be checked. Passing only minecraft as the loaded
        // namespace decides which "could not be found" message an unknown id gets.
        return Game.capture(() -> IniHelper.readIni(read, new ByteArrayInputStream(text.getBytes()), file, List.of("minecraft")));
    }

    List<EnumBlockColors> colors(String block) {
        // Matches entries against the registry's Block and throws when none matches, so a block
        // missing from read fails the test.
        return read.stream().filter(b -> b.equals(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(block)))).findFirst().orElseThrow().colors;
    }

    @Test
    void iniLineDropsUnknownColoursDefaultsToGrassAndKeepsARepeatedColourOnce() {
        String log = readIni("a.ini", "# comment\n\nminecraft:oak_leaves!bogus!leaves\nminecraft:poppy\nminecraft:dandelion ! water ! WATER\n");
        assertEquals(List.of(EnumBlockColors.Leaves), colors("minecraft:oak_leaves"));
        assertTrue(log.contains("Block minecraft:oak_leaves in file \"a.ini\" line 3 has invalid property \"bogus\""), log);
        assertEquals(List.of(EnumBlockColors.Grass), colors("minecraft:poppy"));
        assertEquals(List.of(EnumBlockColors.Water), colors("minecraft:dandelion"));
        assertTrue(log.contains("Tint index Water for block \"minecraft:dandelion\" is contained multiple times in file \"a.ini\" at line 5."), log);
    }

    @Test
    void aLaterPacksLineForTheSameBlockReplacesTheEarlierOne() {
        readIni("a.ini", "minecraft:poppy!water\nminecraft:dandelion\n");
        String log = readIni("b.ini", "minecraft:poppy!leaves\n");
        // Still two entries, and b.ini's poppy now sits at index 1 after dandelion: the old entry
        // was removed and the new one appended.
        assertEquals(2, read.size());
        assertEquals(List.of(EnumBlockColors.Leaves), colors("minecraft:poppy"));
        assertEquals("b.ini", read.get(1).originFile);
        assertTrue(log.contains("Color index definition for block \"minecraft:poppy\" from \"a.ini\" at line 1 was replaced with definition from \"b.ini\" at line 1"), log);
    }

    @Test
    void anUnknownIdIsLoggedByWhetherItsNamespaceIsLoaded() {
        String log = readIni("a.ini", "minecraft:nothing\nothermod:thing!water\nnothing\nMinecraft:Poppy\na:b:c\nminecraft:poppy\n");
        assertEquals(1, read.size());
        assertTrue(log.contains("\"minecraft:nothing\" in file \"a.ini\" at line 1 could not be found even though the namespace exists."), log);
        assertTrue(log.contains("\"othermod:thing\" in file \"a.ini\" at line 2 could not be found. Maybe a mod is missing?"), log);
        assertTrue(log.contains("\"nothing\" in file \"a.ini\" at line 3 could not be found and does not follow the <namespace>:<location> pattern."), log);
        assertTrue(log.contains("\"Minecraft:Poppy\" in file \"a.ini\" at line 4 could not be found. Maybe a mod is missing?"), log);
        assertTrue(log.contains("\"a:b:c\" in file \"a.ini\" at line 5 could not be found and does not follow the <namespace>:<location> pattern."), log);
    }

    @Test
    void applyTranslucentRoundTripsThroughItsTextAndAppliesSodiumOnlyWithSodium() {
        for (EnumApplyTranslucent value : EnumApplyTranslucent.values()) {
            assertSame(value, EnumApplyTranslucent.fromString(value.toString()));
        }
        // A missing setting, read as null, becomes Sodium.
        assertSame(EnumApplyTranslucent.Sodium, EnumApplyTranslucent.fromString(null));
        // Sodium is not loaded in this run, so the Sodium setting does not apply here; SodiumTest
        // checks the loaded case.
        assertFalse(EnumApplyTranslucent.Sodium.shouldApply());
        assertTrue(EnumApplyTranslucent.Yes.shouldApply());
        assertFalse(EnumApplyTranslucent.No.shouldApply());
    }
}
