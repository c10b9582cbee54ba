// Stand-in for Minecraft 1.20.1: part of BlockModel.bake's signature; the stand-in bakes no geometry.
package net.minecraft.client.resources.model;

public interface ModelState {
}
