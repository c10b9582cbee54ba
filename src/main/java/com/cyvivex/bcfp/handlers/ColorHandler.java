/*
 * Registers Forge block color handlers when the client's block color registration event fires. It
 * first runs bcfp.clientSetup, then registers one handler for each entry in
 * bcfp.blocksToAddColorIndexTo and logs the file and line that entry came from.
 */
package com.cyvivex.bcfp.handlers;

import com.cyvivex.bcfp.BlockColorsWithOriginFile;
import com.cyvivex.bcfp.bcfp;
import com.cyvivex.bcfp.enums.EnumBlockColors;

import java.io.IOException;
import java.text.MessageFormat;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bcfp", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ColorHandler {

    @SubscribeEvent
    public static void registerBlockColourHandlers(RegisterColorHandlersEvent.Block event) {
        try {
            bcfp.clientSetup();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        for (BlockColorsWithOriginFile b : bcfp.blocksToAddColorIndexTo) {
            EnumBlockColors c = b.colors.get(b.colors.size() - 1); //only the last color listed for a block is registered
            // For example, a line "minecraft:vine!leaves!water" gives colors [Leaves, Water], so
            // waterColourHandler is registered for that block.
            event.register(c.getIBlockColor(), b.block);
            bcfp.LOGGER.info(MessageFormat.format("{0} tint index added to {1} from file \"{2}\" at line {3}.", c.toString(), b.block.toString(), b.originFile, b.lineNumber));
        }
    }
}
