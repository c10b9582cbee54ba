// Stand-in for Forge 1.20.1: a model made of parts, with its baked form.
package net.minecraftforge.client.model;

import net.minecraft.client.resources.model.BakedModel;

public class CompositeModel {
    public static class Baked implements BakedModel {
    }
}
