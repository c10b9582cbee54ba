// Stand-in for Minecraft 1.20.1: loads, bakes and applies the block states' models.
package net.minecraft.client.resources.model;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.ExtendedBlockModelDeserializer;
import net.minecraftforge.registries.ForgeRegistries;

public class ModelManager {
    private final BakedModel missingModel = new SimpleBakedModel(RenderType.m_110451_());
    private Map<BlockState, BakedModel> models = Map.of();

    public record ReloadState(Map<BlockState, BakedModel> models) {
    }

    public BakedModel getModel(BlockState state) {
        return models.getOrDefault(state, missingModel);
    }

    /** Loads and bakes the models of every block state, the top-most pack winning. */
    public void reload(List<PackResources> packs) {
        Map<ResourceLocation, BlockModel> loaded = new HashMap<>();
        Map<BlockState, BakedModel> baked = new HashMap<>();
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
            JsonElement blockstates = read(packs, id.namespace(), "blockstates/" + id.path());
            // Only the variants map is read, so a multipart blockstates file gives no variants
            // here, where Minecraft would build a multipart model.
            JsonObject variants = blockstates == null ? null : blockstates.getAsJsonObject().getAsJsonObject("variants");
            for (BlockState state : block.m_49965_().m_61056_()) {
                // A state without a blockstates entry falls back to block/<id>, where Minecraft
                // would use its missing model.
                ResourceLocation location = new ResourceLocation(id.namespace(), "block/" + id.path());
                JsonElement variant = variants == null ? null : variants.get(state.variantKey());
                if (variant != null) {
                    // An array keeps only its first entry, where Minecraft weights all entries;
                    // rotations are ignored.
                    JsonObject first = variant.isJsonArray() ? variant.getAsJsonArray().get(0).getAsJsonObject() : variant.getAsJsonObject();
                    location = new ResourceLocation(first.get("model").getAsString());
                }
                BlockModel model = load(packs, location, loaded);
                if (model != null) {
                    baked.put(state, model.bake(null, model, null, null, location, true));
                }
            }
        }
        apply(new ReloadState(baked), null);
    }

    @Nullable
    private static BlockModel load(List<PackResources> packs, ResourceLocation location, Map<ResourceLocation, BlockModel> loaded) {
        if (loaded.containsKey(location)) {
            return loaded.get(location);
        }
        JsonElement json = read(packs, location.namespace(), "models/" + location.path());
        BlockModel model = json == null ? null : new ExtendedBlockModelDeserializer().deserialize(json, BlockModel.class, null);
        loaded.put(location, model);
        if (model != null && model.m_173420_() != null) {
            model.f_111418_ = load(packs, model.m_173420_(), loaded);
        }
        return model;
    }

    @Nullable
    private static JsonElement read(List<PackResources> packs, String namespace, String path) {
        for (int i = packs.size() - 1; i >= 0; i--) {
            byte[] bytes = packs.get(i).getBytes("assets/" + namespace + "/" + path + ".json");
            if (bytes != null) {
                return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return null;
    }

    public void apply(ReloadState state, ProfilerFiller profiler) {
        models = state.models();
    }
}
