package com.cyvivex.bcfp.handlers;

import com.cyvivex.bcfp.enums.EnumApplyTranslucent;
import com.cyvivex.bcfp.helpers.ConfigHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "bcfp",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT)
public class ClientEventHandlerCommon {

    public static Boolean SodiumWarningShown = false;

    @SubscribeEvent
    public static void onWorldJoin(EntityJoinWorldEvent event) {
        if (event.getEntity().equals(Minecraft.func_71410_x().field_71439_g)) {
            // Warn only in Sodium mode with neither sodium nor oculus loaded, because shouldApply
            // then returns false and the setting does nothing.
            if (!SodiumWarningShown
                    && ConfigHelper.applyTranslucent.equals(EnumApplyTranslucent.Sodium)
                    && !ModList.get().isLoaded("sodium")
                    && !ModList.get().isLoaded("oculus")) {
                Minecraft.func_71410_x()
                        .field_71439_g
                        .func_145747_a(
                                new TranslationTextComponent("bcfp.SodiumWarning"),
                                null);
            }
            // Set after every matching join, warned or not, so the check runs once; nothing here
            // resets it, so later joins never warn.
            SodiumWarningShown = true;
        }
    }
}
