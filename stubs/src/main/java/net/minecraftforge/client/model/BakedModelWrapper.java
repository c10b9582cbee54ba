// Stand-in for Forge 1.20.1: a baked model wrapping another.
package net.minecraftforge.client.model;

import net.minecraft.client.resources.model.BakedModel;

public abstract class BakedModelWrapper<T extends BakedModel> implements BakedModel {
    protected final T originalModel;

    public BakedModelWrapper(T originalModel) {
        this.originalModel = originalModel;
    }
}
