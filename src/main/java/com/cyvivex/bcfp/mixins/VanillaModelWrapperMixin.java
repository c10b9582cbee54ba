/*
 * Gives VanillaModelWrapper the MixinGetModelBlocks view by reading its model field through
 * reflection and returning it as a one-element list.
 */
package com.cyvivex.bcfp.mixins;

import com.cyvivex.bcfp.MixinGetModelBlocks;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ModelBlock;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(targets = "net.minecraftforge.client.model.ModelLoader$VanillaModelWrapper")
public abstract class VanillaModelWrapperMixin implements MixinGetModelBlocks  {
    @Override
    public List<ModelBlock> getModelBlocks() {
        final List<ModelBlock> lmb = new ArrayList<>();
        // getClass() is the wrapper class itself, since the mixin is merged into it. The field is
        // looked up again on every call. An access failure is rethrown unchecked.
        Field field = ObfuscationReflectionHelper.findField(getClass(), "model");
        try {
            lmb.add((ModelBlock) field.get(this));
            return lmb;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
