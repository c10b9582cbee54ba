/*
 * Calls bcfp.reloadDynamicBlockColors each time ModelManager.apply finishes, so that step follows
 * every application of a model reload.
 */
package com.cyvivex.bcfp.mixins;

import com.cyvivex.bcfp.bcfp;

import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.util.profiling.ProfilerFiller;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModelManager.class)

public abstract class ModelManagerMixin {

    /**
     * TAIL places the call after the rest of apply has run.
     */
    @Inject(method = "apply", at = @At("TAIL"))
    public void onApply(ModelManager.ReloadState reloadState, ProfilerFiller profiler, CallbackInfo ci) {
        bcfp.reloadDynamicBlockColors();
    }
}
