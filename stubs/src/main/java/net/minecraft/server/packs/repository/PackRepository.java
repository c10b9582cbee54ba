// Stand-in for Minecraft 1.20.1: the available packs and the selected ones, bottom to top.
package net.minecraft.server.packs.repository;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.server.packs.PackResources;

public class PackRepository {
    private final File directory;
    private Map<String, Pack> available = new TreeMap<>();
    private List<Pack> selected = new ArrayList<>();

    public PackRepository(File directory) {
        this.directory = directory;
    }

    /** Finds the packs again, keeping the selection by id. */
    public void m_10506_() {
        List<String> ids = selected.stream().map(Pack::m_10446_).collect(Collectors.toList());
        available = new TreeMap<>();
        available.put("vanilla", new Pack("vanilla", null));
        File[] files = directory.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory() || file.getName().endsWith(".zip")) {
                available.put("file/" + file.getName(), new Pack("file/" + file.getName(), file.toPath()));
            }
        }
        m_10509_(ids);
    }

    /** Selects the known packs of these ids in this order, vanilla always at the bottom. */
    public void m_10509_(Collection<String> ids) {
        selected = ids.stream().distinct().map(available::get).filter(Objects::nonNull).collect(Collectors.toList());
        if (!selected.contains(available.get("vanilla"))) {
            selected.add(0, available.get("vanilla"));
        }
    }

    public Collection<Pack> m_10519_() {
        return List.copyOf(available.values());
    }

    public Collection<Pack> m_10524_() {
        return List.copyOf(selected);
    }

    public List<PackResources> m_10525_() {
        return selected.stream().map(Pack::m_10445_).collect(Collectors.toList());
    }
}
