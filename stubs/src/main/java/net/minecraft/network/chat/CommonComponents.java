// Stand-in for Minecraft 1.20.1: texts used across screens.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component f_130657_ = Component.m_237115_("gui.yes");
    public static final Component f_130658_ = Component.m_237115_("gui.no");
}
