// Stand-in for Minecraft 1.20.1: the resource pack screen.
package net.minecraft.client.gui.screens.packs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;

public class PackSelectionScreen extends Screen {
    private final Screen lastScreen;
    private final PackRepository repository;
    private final List<String> selected;

    public PackSelectionScreen(Screen lastScreen, PackRepository repository) {
        super(Component.m_237115_("resourcePack.title"));
        this.lastScreen = lastScreen;
        this.repository = repository;
        repository.m_10506_();
        selected = ids(repository.m_10524_());
    }

    private static List<String> ids(Iterable<Pack> packs) {
        List<String> ids = new ArrayList<>();
        packs.forEach(p -> ids.add(p.m_10446_()));
        return ids;
    }

    @Override
    public boolean handle(String command, String argument) {
        switch (command) {
            // Typed select, unselect and done replace Minecraft's clickable lists; select moves a
            // known pack to the top.
            case "select" -> {
                if (ids(repository.m_10519_()).contains(argument)) {
                    selected.remove(argument);
                    selected.add(argument);
                }
            }
            case "unselect" -> selected.remove(argument);
            case "done" -> onClose();
            default -> {
                return false;
            }
        }
        if (!command.equals("done")) {
            System.out.println(this);
        }
        return true;
    }

    @Override
    public void onClose() {
        Minecraft minecraft = Minecraft.m_91087_();
        repository.m_10509_(selected);
        minecraft.f_91066_.f_92117_ = ids(repository.m_10524_());
        minecraft.f_91066_.m_92169_();
        minecraft.reloadResourcePacks();
        minecraft.m_91152_(lastScreen);
    }

    @Override
    public String toString() {
        List<String> available = ids(repository.m_10519_());
        available.removeAll(selected);
        return title.getString() + "\navailable: " + String.join(", ", available) + "\nselected: " + String.join(", ", selected);
    }
}
