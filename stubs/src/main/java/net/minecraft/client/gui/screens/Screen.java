// Stand-in for Minecraft 1.20.1: a screen, printed as text, that may answer some commands.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    public void onClose() {
        Minecraft.m_91087_().m_91152_(null);
    }

    /** Answers a command typed while this screen is open; false when it has no such command. */
    public boolean handle(String command, String argument) {
        return false;
    }

    @Override
    public String toString() {
        return title.getString();
    }
}
