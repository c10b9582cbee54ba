// Stand-in for Minecraft 1.20.1: a kind of baked model that the stand-in never bakes.
package net.minecraft.client.resources.model;

public class WeightedBakedModel implements BakedModel {
}
