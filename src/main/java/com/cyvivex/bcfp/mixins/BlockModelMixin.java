/*
 * Stores the tint color list parsed from JSON on each BlockModel and hands it on to the baked
 * result. Lookups walk up the parent chain, so a model without its own tintcolor inherits the
 * nearest ancestor's list. The injected bake copies that list onto any baked model that implements
 * MixinBakedModelExtend.
 */
package com.cyvivex.bcfp.mixins;

import com.cyvivex.bcfp.MixinBakedModelExtend;
import com.cyvivex.bcfp.MixinBlockModelExtend;
import com.cyvivex.bcfp.enums.EnumBlockColors;

import java.util.List;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockModel.class)

public abstract class BlockModelMixin implements MixinBlockModelExtend {

    // parent model
    @Shadow
    @Nullable
    public BlockModel f_111418_;

    private List<EnumBlockColors> ebc;

    @Override
    public void SetEnumBlockColors(List<EnumBlockColors> e) {
        ebc = e;
    }

    @Override
    public List<EnumBlockColors> GetEnumBlockColors() {
        return ebc;
    }

    @Override
    public List<EnumBlockColors> GetThisOrParentBlockColors() {
        // The model's own list wins even when it holds null entries. The parent is asked only when
        // this list is null, recursing until some model has a list or the chain ends with null.
        if (ebc != null) {
            return ebc;
        }
        else {
            if (f_111418_ != null) {
                return ((MixinBlockModelExtend) f_111418_).GetThisOrParentBlockColors();
            }
        }
        return null;
    }

    @Inject(method = "bake(Lnet/minecraft/client/resources/model/ModelBaker;Lnet/minecraft/client/renderer/block/model/BlockModel;Ljava/util/function/Function;Lnet/minecraft/client/resources/model/ModelState;Lnet/minecraft/resources/ResourceLocation;Z)Lnet/minecraft/client/resources/model/BakedModel;", at = @At("RETURN"))
    public void bake(ModelBaker modelBaker, BlockModel model, Function<Material, TextureAtlasSprite> spriteGetter, ModelState modelState, ResourceLocation modelLocation, boolean useAmbientOcclusion, CallbackInfoReturnable<BakedModel> ci) {

        // Baked model types outside BakedModelMixin's targets don't implement the interface and
        // get no colors.
        if(ci.getReturnValue() instanceof MixinBakedModelExtend)
        {
            // Reads from the model argument, not from this, so the colors follow the model
            // actually being baked.
            List<EnumBlockColors> ebc = ((MixinBlockModelExtend) model).GetThisOrParentBlockColors();
            if (ebc!= null && !(ebc.isEmpty())) {
                ((MixinBakedModelExtend) ci.getReturnValue()).SetEnumBlockColor(ebc);
            }
        }
    }

}
