/*
 * Shows a one-time chat warning on the client when the translucency setting is left in Sodium mode
 * but neither sodium nor oculus is loaded. Join events for every entity arrive here, and only the
 * one equal to the field read from Minecraft.m_91087_() is acted on. A static flag limits the
 * check to the first such join.
 */
package com.cyvivex.bcfp.handlers;

import com.cyvivex.bcfp.enums.EnumApplyTranslucent;
import com.cyvivex.bcfp.helpers.ConfigHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "bcfp",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT)
public class ClientEventHandlerCommon {

    /**
     * Shared static state that nothing here resets, so the check runs once for as long as the game
     * runs.
     */
    public static Boolean SodiumWarningShown = false;

    @SubscribeEvent
    public static void onWorldJoin(EntityJoinLevelEvent event) {
        // Skips every other entity joining the level.
        if (event.getEntity().equals(Minecraft.m_91087_().f_91074_)) {
            if (!SodiumWarningShown
                    && ConfigHelper.applyTranslucent.equals(EnumApplyTranslucent.Sodium)
                    && !ModList.get().isLoaded("sodium")
                    && !ModList.get().isLoaded("oculus")) {
                // The text comes from the translation key, not from this code.
                Minecraft.m_91087_()
                        .f_91074_
                        .m_213846_(
                                Component.m_237115_("bcfp.SodiumWarning"));
            }
            // Set even when no warning was needed, so later joins skip the check even if the
            // config changes afterwards.
            SodiumWarningShown = true;
        }
    }
}
