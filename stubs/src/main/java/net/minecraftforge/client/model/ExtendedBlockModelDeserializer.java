// Stand-in for Forge 1.20.1: reads a block model's JSON, its parent and its "render_type".
package net.minecraftforge.client.model;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.resources.ResourceLocation;

public class ExtendedBlockModelDeserializer {
    /**
     * Only "parent" and "render_type" are read and the type and context go unused, while Forge's
     * deserializer also reads elements, textures, loaders and the rest.
     */
    public BlockModel deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        BlockModel model = new BlockModel(object.has("parent") ? new ResourceLocation(object.get("parent").getAsString()) : null);
        if (object.has("render_type")) {
            model.customData.setRenderTypeHint(new ResourceLocation(object.get("render_type").getAsString()));
        }
        return model;
    }
}
