/*
 * Extends block model JSON loading with an optional tintcolor key, given as one string or an array
 * of strings. After Forge's extended deserializer returns a BlockModel, each string is looked up
 * with EnumBlockColors.getColor. The resulting list is stored on that model through
 * MixinBlockModelExtend, and BlockModelMixin later copies it to the baked model.
 */
package com.cyvivex.bcfp.mixins;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyvivex.bcfp.MixinBlockModelExtend;
import com.cyvivex.bcfp.bcfp;
import com.cyvivex.bcfp.enums.EnumBlockColors;
import com.cyvivex.bcfp.helpers.ConfigHelper;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.ExtendedBlockModelDeserializer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ExtendedBlockModelDeserializer.class)

public abstract class BlockModelDeserializerMixin {

    /**
     * Runs on return, so the model is already built and only gets its color list and render-type
     * hint changed in place.
     */
    @Inject(method = "deserialize", at = @At("RETURN"))
    public BlockModel deserialize(JsonElement json, Type type, JsonDeserializationContext context, CallbackInfoReturnable<BlockModel> ci) {

        BlockModel bm = ci.getReturnValue();
        JsonObject jo = json.getAsJsonObject();
        JsonElement je = jo.get("tintcolor");
        List<EnumBlockColors> ebc = new ArrayList<>();
        if (je != null) {
            if (je.isJsonArray()) {
                for (JsonElement je2 : je.getAsJsonArray()) {
                    try {
                        EnumBlockColors e = EnumBlockColors.getColor(je2.getAsString());
                        if (e == null) {
                            bcfp.LOGGER.error(MessageFormat.format("Invalid color \"{0}\" from \"{1}\" from JSON \"{2}\"!", je2.toString(), je.toString(), jo.toString()));
                        }
                        // An unknown name is logged but still appended as null, so later entries
                        // keep their position in the list.
                        ebc.add(e);
                    }
                    catch (UnsupportedOperationException e2) {
                        bcfp.LOGGER.error(MessageFormat.format("Could not parse \"{0}\" from \"{1}\" from JSON \"{2}\"" + "as string for setting tintcolor(s)!", je2.toString(), je.toString(), jo.toString()));
                        ebc.add(null);
                    }
                }
            }
            else {
                if (je.isJsonPrimitive()) {
                    try {
                        ebc.add(EnumBlockColors.getColor(je.getAsString()));
                    }
                    catch (Exception e) {
                        bcfp.LOGGER.error(MessageFormat.format("Could not parse \"{0}\" from JSON \"{1}\" as string for setting tintcolor!", je.toString(), jo.toString()));
                        ebc.add(null);
                    }
                }
                else {
                    // Objects and an explicit JSON null land here and leave the list empty.
                    bcfp.LOGGER.error(MessageFormat.format("\"{0}\" from JSON \"{1}\" is neither a string nor an array of strings. As such tintcolor(s) could not be set!", je.toString(), jo.toString()));
                }
            }
        }
        // A list with no usable entry is dropped. For example, a single unrecognised name yields
        // [null] and nothing is stored, so the model's own colors stay null and BlockModelMixin
        // falls back to its parent's list.
        if (!ebc.isEmpty() && !ebc.stream().allMatch(e1 -> e1 == null)) {
            ((MixinBlockModelExtend)bm).SetEnumBlockColors(ebc);
            ResourceLocation rl = bm.customData.getRenderTypeHint();
            // A tripwire render-type hint is swapped for translucent only on models that received
            // colors, and only while ConfigHelper.replaceTripwireWithTranslucent is set.
            if (rl != null && ConfigHelper.replaceTripwireWithTranslucent && rl.toString().equals("minecraft:tripwire")) {
                bm.customData.setRenderTypeHint(new ResourceLocation("minecraft:translucent"));
            }
        }

        return bm;
    }
}
