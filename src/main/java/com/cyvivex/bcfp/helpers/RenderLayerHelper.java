/*
 * Turns render layer names into RenderType values and ranks those values so that, of two layers,
 * the one with the higher rank is kept. getRenderLayerWithHigherPrioriety screens out nulls and
 * then compares the ranks that getRenderLayerPrioriety assigns.
 */
package com.cyvivex.bcfp.helpers;

import com.cyvivex.bcfp.bcfp;

import net.minecraft.client.renderer.RenderType;

public class RenderLayerHelper {

    public static RenderType getRenderLayer(String name) {
        // Lowercasing and trimming let input like " Minecraft:Solid " match; each layer accepts
        // its name with or without the "minecraft:" prefix, and unknown names give null.
        switch (name.toLowerCase().trim()) {
            case "minecraft:solid":
            case "solid":
                return RenderType.m_110451_();
            case "minecraft:cutout":
            case "cutout":
                return RenderType.f_110374_;
            case "minecraft:cutout_mipped":
            case "cutout_mipped":
                return RenderType.f_110373_;
            case "minecraft:translucent":
            case "translucent":
                return RenderType.f_110375_;
            case "minecraft:tripwire":
            case "tripwire":
                return RenderType.f_110388_;
            default:
                return null;
        }
    }

    public static Integer getRenderLayerPrioriety(RenderType renderType) {
        // Ranks follow the order of the name switch, from 1 for "solid" to 5 for "tripwire"; a
        // null argument throws here.
        if (renderType.equals(RenderType.m_110451_()))
            return 1;
        else if (renderType.equals(RenderType.f_110374_))
            return 2;
        else if (renderType.equals(RenderType.f_110373_))
            return 3;
        else if (renderType.equals(RenderType.f_110375_))
            return 4;
        else if (renderType.equals(RenderType.f_110388_))
            return 5;
        // Any other layer is logged and ranked 0, below all five listed layers.
        bcfp.LOGGER.error("Invalid BlockRenderLayer " + renderType.toString() + " was given as a parameter for determining priority.");
        return 0;
    }

    // On equal priority the first layer wins
    public static RenderType getRenderLayerWithHigherPrioriety(RenderType first, RenderType second) {
        // Nulls must be handled first because getRenderLayerPrioriety cannot take null.
        if (first == null && second == null)
            return null;
        if (first == null && second != null)
            return second;
        if (first != null && second == null)
            return first;

        Integer firstPriority = getRenderLayerPrioriety(first);
        Integer secondPriority = getRenderLayerPrioriety(second);
        // Example: the "cutout" layer (2) against the "translucent" layer (4) returns the second.
        if (firstPriority.equals(secondPriority))
            return first;
        else if (firstPriority > secondPriority)
            return first;
        else
            return second;
    }
}
