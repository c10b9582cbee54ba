/*
 * On the mod bus, client side only, common setup takes the "minecraft:forest" biome from the Forge
 * biome registry. It stores that biome in EnumBlockColors.defaultBiome, a public static field that
 * other code reads.
 */
package com.cyvivex.bcfp.handlers;

import com.cyvivex.bcfp.enums.EnumBlockColors;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "bcfp", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventHandler {

    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        EnumBlockColors.defaultBiome = ForgeRegistries.BIOMES.getValue(new ResourceLocation("minecraft:forest"));
    }
}
