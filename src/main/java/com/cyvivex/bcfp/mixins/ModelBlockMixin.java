/*
 * Adds color-list and render-layer slots to ModelBlock. Their getters walk up the parent chain
 * held in field_178315_d until they find a set value.
 */
package com.cyvivex.bcfp.mixins;

import com.cyvivex.bcfp.MixinBlockModelExtend;
import com.cyvivex.bcfp.enums.EnumBlockColors;

import java.util.List;

import net.minecraft.client.renderer.block.model.ModelBlock;
import net.minecraft.util.BlockRenderLayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ModelBlock.class)
public abstract class ModelBlockMixin implements MixinBlockModelExtend {
    @Shadow public ModelBlock field_178315_d;
    private List<EnumBlockColors> ebc;
    private BlockRenderLayer brl;

    @Override
    public void SetEnumBlockColors(List<EnumBlockColors> e)
    {
        ebc = e;
    }
    @Override
    public List<EnumBlockColors> GetThisOrParentBlockColors() {
        // A list set on this model wins over the parent's, even when it is empty. Null means unset
        // and defers to the parent, ending in null at the root.
        if (ebc != null) {
            return ebc;
        } else if (field_178315_d != null) {
            return ((MixinBlockModelExtend)field_178315_d).GetThisOrParentBlockColors();
        } else {
            return null;
        }
    }
    @Override
    public void SetBlockRenderLayer(BlockRenderLayer b)
    {
        brl = b;
    }
    @Override
    public BlockRenderLayer GetThisOrParentRenderLayer() {
        // Same lookup as the colors: this model's layer first, then each ancestor's, and null when
        // none set one.
        if (brl != null) {
            return brl;
        } else if (field_178315_d != null) {
            return ((MixinBlockModelExtend)field_178315_d).GetThisOrParentRenderLayer();
        } else {
            return null;
        }
    }
}
