// Stand-in for Minecraft 1.20.1: a baked block model, reduced to its render type.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.RenderType;

public class SimpleBakedModel implements BakedModel {
    public final RenderType renderType;

    public SimpleBakedModel(RenderType renderType) {
        this.renderType = renderType;
    }
}
