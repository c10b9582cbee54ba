// Stand-in for Minecraft 1.20.1: the grass colour used where there is no level.
package net.minecraft.world.level;

public class GrassColor {
    public static int m_276205_() {
        return 0x91BD59;
    }
}
