/*
 * Hooks the end of the resource-pack screen's button handler and rereads the block color
 * definitions through IniHelper.ReadAllInis. It compares them with those held in
 * bcfp.blocksToAddColorIndexTo. When they differ, it opens a yes/no dialog whose title and text
 * come from the localisation keys. A yes answer shuts the game down. A no answer opens a fresh
 * options screen.
 */
package com.cyvivex.bcfp.mixins;

import com.cyvivex.bcfp.BlockColorsWithOriginFile;
import com.cyvivex.bcfp.bcfp;
import com.cyvivex.bcfp.helpers.IniHelper;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiScreenResourcePacks;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SideOnly(Side.CLIENT)
@Mixin(GuiScreenResourcePacks.class)
public abstract class GuiScreenResourcePacksMixin extends GuiScreen {
    /**
     * Returns true in two cases: a newly read block has no entry in bcfp.blocksToAddColorIndexTo,
     * or some matching entry's last color differs from the new entry's last color. Only the last
     * element of each colors list is compared, so changes to earlier colors give no warning, and
     * each colors list must be non-empty. Blocks that were dropped from the ini files are never
     * checked. An empty ini result therefore returns false.
     */
    private Boolean shouldDisplayWarning() {
        final List<BlockColorsWithOriginFile> lbc = IniHelper.ReadAllInis();
        if (lbc.stream().allMatch(newer -> bcfp.blocksToAddColorIndexTo.stream().anyMatch(old -> old.block.equals(newer.block))) == false) {
            return true;
        }
        if (lbc.stream().allMatch(newer -> bcfp.blocksToAddColorIndexTo
                .stream()
                .filter(old -> {
                    return old.block.equals(newer.block);
                })
                .allMatch(old -> old.colors.get(old.colors.size() - 1).equals(newer.colors.get(newer.colors.size() - 1)))) == false) {
            return true;
        }
        return false;
    }

    /**
     * TAIL runs after any button press on this screen, not only the one that closes it, so the ini
     * files are reread on every press.
     */
    @Inject(method = "actionPerformed", at = @At(value = "TAIL"))
    private void onClose(CallbackInfo ci) {
        if (shouldDisplayWarning()) {
            // The dialog id 0 is handed back to the callback but never inspected there.
            Minecraft.func_71410_x().func_147108_a(new GuiYesNo(
                    new GuiYesNoCallback() {
                        @Override
                        public void func_73878_a(boolean result, int id) {
                            if (result) {
                                Minecraft.func_71410_x().func_71400_g();
                            } else {
                                // The options screen gets a null parent, so the resource-pack
                                // screen is not reopened.
                                Minecraft.func_71410_x().func_147108_a(new GuiOptions(null, Minecraft.func_71410_x().field_71474_y));
                            }
                        }
                    },
                    I18n.func_135052_a("bcfp.resourcePack.warningTitle"),
                    I18n.func_135052_a("bcfp.resourcePack.warningText"),
                    0));
        }
    }
}
