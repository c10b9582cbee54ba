/*
 * Writes the config file the first time a title screen finishes initializing, unless ConfigHelper
 * has already written it during this run. writeConfig sets wasWritten, so later title screens skip
 * the write. ConfigHelper.init must already have set ConfigHelper.f.
 */
package com.cyvivex.bcfp.handlers;

import com.cyvivex.bcfp.helpers.ConfigHelper;

import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bcfp", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEventHandlerForge {
    @SubscribeEvent
    public static void mainMenu(ScreenEvent.Init.Post event) {
        if (!ConfigHelper.wasWritten && event.getScreen() instanceof TitleScreen) {
            ConfigHelper.writeConfig();
        }
    }
}
