// Stand-in for Minecraft 1.20.1: the client's player, whose chat is printed.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class LocalPlayer extends Entity {
    public void m_213846_(Component message) {
        System.out.println("[chat] " + message.getString());
    }
}
