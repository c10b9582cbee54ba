/*
 * Runs after Forge bakes a weighted-random or vanilla-wrapper model. It gathers the ModelBlocks
 * behind the model through MixinGetModelBlocks, merges their color lists and picks one render
 * layer. Both results are stored on the baked model through MixinBakedModelExtend. Each block's
 * values come from ModelBlockMixin, which falls back to parent models. Nothing changes when the
 * baked model lacks the extension, when the source model exposes no blocks, or when the block list
 * is empty.
 */
package com.cyvivex.bcfp.mixins;

import com.cyvivex.bcfp.MixinBakedModelExtend;
import com.cyvivex.bcfp.MixinBlockModelExtend;
import com.cyvivex.bcfp.MixinGetModelBlocks;
import com.cyvivex.bcfp.enums.EnumBlockColors;
import com.cyvivex.bcfp.helpers.RenderLayerHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelBlock;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = {"net.minecraftforge.client.model.ModelLoader$WeightedRandomModel", "net.minecraftforge.client.model.ModelLoader$VanillaModelWrapper"})
public abstract class IModelMixin {
    @Inject(method = "bake", at = @At("RETURN"), remap = false)
    public void bake(final IModelState state, final VertexFormat format, final Function<ResourceLocation, TextureAtlasSprite> bakedTextureGetter, final CallbackInfoReturnable<IBakedModel> ci) {
        if (ci.getReturnValue() instanceof MixinBakedModelExtend) {

            if (!(this instanceof MixinGetModelBlocks)) {
                return;
            }
            final List<ModelBlock> lmb = ((MixinGetModelBlocks) this).getModelBlocks();

            if (lmb.isEmpty()) {
                return;
            }

            // Stays empty when no list survives the filtering below, in which case no colors are
            // stored.
            List<EnumBlockColors> ebc = new ArrayList<>();
            List<List<EnumBlockColors>> newEbc = new ArrayList<>();
            BlockRenderLayer brl = null;
            for (final ModelBlock mb : lmb) {
                newEbc.add(((MixinBlockModelExtend) mb).GetThisOrParentBlockColors());
                // Starting from null, each block's own or inherited layer is folded in through
                // RenderLayerHelper, so the result is whichever layer the helper ranks highest
                // across all blocks.
                brl = RenderLayerHelper.getRenderLayerWithHigherPrioriety(brl, ((MixinBlockModelExtend) mb).GetThisOrParentRenderLayer());
            }
            // Drops null lists, removes duplicates and null entries inside each list, then
            // collapses equal lists. For example, [[A,B],[A,B],null] becomes [[A,B]]. List
            // equality depends on order, so [A,B] and [B,A] both remain.
            newEbc = newEbc.stream()
                    .filter(l -> l != null)
                    .map(l -> l.stream().distinct().filter(i -> i != null).collect(Collectors.toList()))
                    .distinct()
                    .collect(Collectors.toList());
            // Two or more differing lists are merged into one deduplicated list sorted with
            // EnumBlockColors.compare. For example, [[B],[A,B]] gives [A,B] when compare ranks A
            // first. A single list keeps its own order.
            if (newEbc.size() > 1) {
                ebc = newEbc.stream()
                        .flatMap(Collection::stream)
                        .distinct()
                        .sorted((a, b) -> EnumBlockColors.compare(a, b))
                        .collect(Collectors.toList());
            } else if (newEbc.size() == 1) {
                ebc = newEbc.get(0);
            }

            // An empty list is not stored, so the baked model's colors are left untouched.
            if (ebc != null && !ebc.isEmpty()) {
                ((MixinBakedModelExtend) ci.getReturnValue()).SetEnumBlockColor(ebc);
            }
            if (brl != null) {
                ((MixinBakedModelExtend) ci.getReturnValue()).SetBlockRenderLayer(brl);
            }
        }
    }
}
