// Stand-in for Minecraft 1.20.1: a biome with its grass, foliage and water colours.
package net.minecraft.world.level.biome;

public class Biome {
    public final int grassColor;
    public final int foliageColor;
    public final int waterColor;

    public Biome(int grassColor, int foliageColor, int waterColor) {
        this.grassColor = grassColor;
        this.foliageColor = foliageColor;
        this.waterColor = waterColor;
    }
}
