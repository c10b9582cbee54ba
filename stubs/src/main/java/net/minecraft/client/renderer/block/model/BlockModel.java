// Stand-in for Minecraft 1.20.1 with Forge: a block model as read from JSON, with its parent.
package net.minecraft.client.renderer.block.model;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.geometry.BlockGeometryBakingContext;

public class BlockModel {
    @Nullable
    public BlockModel f_111418_;
    @Nullable
    private final ResourceLocation parentLocation;
    public final BlockGeometryBakingContext customData = new BlockGeometryBakingContext(this);

    public BlockModel(@Nullable ResourceLocation parentLocation) {
        this.parentLocation = parentLocation;
    }

    @Nullable
    public ResourceLocation m_173420_() {
        return parentLocation;
    }

    public BakedModel bake(ModelBaker baker, BlockModel owner, Function<Material, TextureAtlasSprite> spriteGetter, ModelState state, ResourceLocation location, boolean guiLight3d) {
        // Unlike Minecraft, no quads are baked: every argument but owner is ignored, and the
        // result carries only a render type.
        ResourceLocation hint = owner.customData.getRenderTypeHint();
        return new SimpleBakedModel(hint == null ? RenderType.m_110451_() : RenderType.byName(hint));
    }
}
