/*
 * Gives each of the six listed baked model classes a list of EnumBlockColors with a setter and
 * getter, through MixinBakedModelExtend. BlockModelMixin fills it right after a block model is
 * baked, and only when that list is non-empty.
 */
package com.cyvivex.bcfp.mixins;

import com.cyvivex.bcfp.MixinBakedModelExtend;
import com.cyvivex.bcfp.enums.EnumBlockColors;

import java.util.List;

import net.minecraft.client.resources.model.BuiltInModel;
import net.minecraft.client.resources.model.MultiPartBakedModel;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.client.resources.model.WeightedBakedModel;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.CompositeModel;

import org.spongepowered.asm.mixin.Mixin;

@Mixin({ BakedModelWrapper.class, SimpleBakedModel.class, CompositeModel.Baked.class, BuiltInModel.class, WeightedBakedModel.class, MultiPartBakedModel.class })

public abstract class BakedModelMixin implements MixinBakedModelExtend {

    // Stays null for baked models whose source model, and all of its parents, carried no tint
    // colors.
    private List<EnumBlockColors> ebc;

    @Override
    public void SetEnumBlockColor(List<EnumBlockColors> e) {
        ebc = e;
    }

    @Override
    public List<EnumBlockColors> GetEnumBlockColors() {
        return ebc;
    }
}
