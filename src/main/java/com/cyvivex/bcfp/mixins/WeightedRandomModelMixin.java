/*
 * Gives WeightedRandomModel the MixinGetModelBlocks view. It reads its models list through
 * reflection and concatenates the ModelBlocks each child model reports.
 */
package com.cyvivex.bcfp.mixins;

import com.cyvivex.bcfp.MixinGetModelBlocks;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ModelBlock;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(targets = "net.minecraftforge.client.model.ModelLoader$WeightedRandomModel")
public abstract class WeightedRandomModelMixin implements MixinGetModelBlocks {
    @Override
    public List<ModelBlock> getModelBlocks() {
        final List<ModelBlock> lmb = new ArrayList<>();
        Field field = ObfuscationReflectionHelper.findField(getClass(), "models");
        List<IModel> models;
        try {
            models = (List<IModel>) field.get(this);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // Children that do not implement MixinGetModelBlocks add nothing. Nested weighted models
        // recurse through this same method, and duplicate blocks are kept.
        for (final IModel m : models) {
            if (m instanceof MixinGetModelBlocks) {
                lmb.addAll(((MixinGetModelBlocks)m).getModelBlocks());
            }
        }
        return lmb;
    }
}
