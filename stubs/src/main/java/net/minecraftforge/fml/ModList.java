// Stand-in for Forge 1.20.1: the ids of the loaded mods.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    final Set<String> ids = new HashSet<>(Set.of("minecraft", "forge"));

    private ModList() {
        // Here sodium counts as loaded only through this property.
        if (Boolean.getBoolean("standin.sodium")) {
            ids.add("sodium");
        }
    }

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String id) {
        return ids.contains(id);
    }
}
