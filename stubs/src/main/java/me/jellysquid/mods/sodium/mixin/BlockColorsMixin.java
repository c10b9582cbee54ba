// Stand-in for Sodium: its mixin that keeps a map of each block's registered colour on BlockColors.
package me.jellysquid.mods.sodium.mixin;

import it.unimi.dsi.fastutil.objects.Reference2ReferenceOpenHashMap;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockColors.class)
public class BlockColorsMixin {
    private final Reference2ReferenceOpenHashMap<Block, Object> blocksToColor = new Reference2ReferenceOpenHashMap<>();

    @Inject(method = "m_92589_", at = @At("HEAD"))
    private void onRegister(BlockColor color, Block[] blocks, CallbackInfo ci) {
        for (Block block : blocks) {
            blocksToColor.put(block, color);
        }
    }
}
