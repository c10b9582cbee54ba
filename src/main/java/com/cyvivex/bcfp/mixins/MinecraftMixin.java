/*
 * Calls bcfp.reloadDynamic at the end of the client's init method, after the rest of that method's
 * startup work has run.
 */
package com.cyvivex.bcfp.mixins;

import com.cyvivex.bcfp.bcfp;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @SideOnly(Side.CLIENT)
    @Inject(method = "init", at = @At("TAIL"), cancellable = true)
    private void afterInit(CallbackInfo ci) {
        bcfp.reloadDynamic();
    }
}
