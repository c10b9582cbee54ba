/*
 * When the resource pack screen closes, compares the block colors read from all ini files with
 * bcfp.blocksToAddColorIndexTo. If they differ, it shows a confirmation screen with the bcfp
 * warning texts.
 */
package com.cyvivex.bcfp.mixins;

import com.cyvivex.bcfp.BlockColorsWithOriginFile;
import com.cyvivex.bcfp.bcfp;
import com.cyvivex.bcfp.helpers.IniHelper;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.packs.PackSelectionScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@OnlyIn(Dist.CLIENT)
@Mixin(PackSelectionScreen.class)

public abstract class PackSelectionScreenMixin extends Screen {

    /**
     * Differs when some ini block has no match in the loaded list, or when a matching entry's last
     * color isn't equal to the ini's last color. For example, loaded colors [a, b] against ini
     * colors [a, c] compare b with c and warn. An empty ini result never warns.
     */
    private Boolean shouldDisplayWarning() {
        List<BlockColorsWithOriginFile> lbc = IniHelper.ReadAllInis();
        if (!lbc.stream().allMatch(newer -> bcfp.blocksToAddColorIndexTo.stream().anyMatch(old -> old.block.equals(newer.block)))) {
            return true;
        }
        else {
            if (!lbc.stream().allMatch(newer -> bcfp.blocksToAddColorIndexTo.stream().filter(old -> old.block.equals(newer.block)).allMatch(old -> old.colors.get(old.colors.size() - 1).equals(newer.colors.get(newer.colors.size() - 1))))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needed only because the class extends Screen, whose constructor takes a title.
     */
    protected PackSelectionScreenMixin(Component title) {
        super(title);
    }

    @Inject(method = "onClose", at = @At("TAIL"))
    private void onClose(CallbackInfo ci) {
        if (shouldDisplayWarning()) {
            Minecraft.m_91087_().m_91152_(new ConfirmScreen((confirmed) -> {
                if (confirmed) {
                    Minecraft.m_91087_().m_91395_();
                }

                // Runs on either answer, after m_91395_ when confirmed.
                Minecraft.m_91087_().m_91152_(null);
            }, Component.m_237115_("bcfp.ResourcePackWarningTitle"), Component.m_237115_("bcfp.ResourcePackWarningText"), CommonComponents.f_130657_, CommonComponents.f_130658_));
        }
    }
}
