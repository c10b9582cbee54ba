// Stand-in for Forge 1.20.1: a block model's Forge data, here its render type hint.
package net.minecraftforge.client.model.geometry;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.resources.ResourceLocation;

public class BlockGeometryBakingContext {
    private final BlockModel owner;
    @Nullable
    private ResourceLocation renderTypeHint;

    public BlockGeometryBakingContext(BlockModel owner) {
        this.owner = owner;
    }

    /** This model's hint, else its parent's. */
    @Nullable
    public ResourceLocation getRenderTypeHint() {
        if (renderTypeHint != null) {
            return renderTypeHint;
        }
        return owner.f_111418_ == null ? null : owner.f_111418_.customData.getRenderTypeHint();
    }

    public void setRenderTypeHint(ResourceLocation renderTypeHint) {
        this.renderTypeHint = renderTypeHint;
    }
}
