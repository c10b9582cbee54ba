/*
 * Maps the color names used in bcfp.ini lines and JSON to enum constants, and each constant to a
 * BlockColor handler that Forge can register. getColor parses a name, the nested Deserializer lets
 * Gson call getColor, and getIBlockColor picks the handler for a constant. The handler lambdas are
 * static finals, so they exist as soon as the class is initialized and before any registration
 * uses them.
 */
package com.cyvivex.bcfp.enums;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyvivex.bcfp.MixinBlockStateExtend;

import java.lang.reflect.Type;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.world.level.GrassColor;
import net.minecraft.world.level.biome.Biome;

@SuppressWarnings("deprecation")
public enum EnumBlockColors {
    Grass,
    Leaves,
    Water,
    Startup;
    public static Biome defaultBiome;
    private Integer index = 0;

    public static void init() { //calling this forces the class, and with it the static color handlers, to be initialized
    }

    /**
     * Matching ignores case, so "Leaves" and "LEAVES" both give Leaves. Any other text returns
     * null rather than throwing, and IniHelper.readIni tests for that null.
     */
    public static EnumBlockColors getColor(String c) {
        return switch (c.toLowerCase()) {
            case "grass" -> Grass;
            case "leaves" -> Leaves;
            case "water" -> Water;
            case "startup" -> Startup;
            default -> null;
        };
    }

    public static final BlockColor BlockColorFromBlockState = (state, world, pos, tintIndex) -> ((MixinBlockStateExtend) state).getBlockColor(world, pos, tintIndex);
    public static final BlockColor BlockColorFromStartup = (state, world, pos, tintIndex) -> ((MixinBlockStateExtend) state).getStartupBlockColor(world, pos, tintIndex);
    /**
     * The BiomeColors lookup needs both world and pos to be non-null. If either is null, the
     * GrassColor value is returned instead.
     */
    public static final BlockColor grassColourHandler = (state, world, pos, tintIndex) -> {
        if (world != null && pos != null) {
            return BiomeColors.m_108793_(world, pos);
        } else {
            return GrassColor.m_276205_();
        }
    };
    /**
     * This uses the same null fallback as grassColourHandler, so with no world or position it
     * returns the same GrassColor value as that handler.
     */
    public static final BlockColor foliageColourHandler = (state, world, pos, tintIndex) -> {
        if (world != null && pos != null) {
            return BiomeColors.m_108804_(world, pos);
        } else {
            return GrassColor.m_276205_();
        }

    };
    /**
     * Without a world and position this returns -1 instead of doing a biome lookup.
     */
    public static final BlockColor waterColourHandler = (state, world, pos, tintIndex) -> {
        if (world != null && pos != null) {
            return BiomeColors.m_108811_(world, pos);
        } else {
            return -1;
        }
    };

    /**
     * Grass falls to the default branch, as would any constant not listed, so it gets
     * grassColourHandler.
     */
    public BlockColor getIBlockColor() {
        return switch (this) {
            case Leaves -> foliageColourHandler;
            case Water -> waterColourHandler;
            case Startup -> BlockColorFromStartup;
            default -> grassColourHandler;
        };
    }

    public static class Deserializer implements JsonDeserializer<EnumBlockColors> {
        @Override
        public EnumBlockColors deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Unknown names deserialize to null instead of raising JsonParseException. A
            // non-string element makes getAsString throw.
            return EnumBlockColors.getColor(json.getAsString());
        }

    }
}
