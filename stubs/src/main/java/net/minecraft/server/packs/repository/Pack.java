// Stand-in for Minecraft 1.20.1: a resource pack the repository found.
package net.minecraft.server.packs.repository;

import java.nio.file.Path;

import javax.annotation.Nullable;

import net.minecraft.server.packs.PackResources;

/**
 * Only id and root; no title or description.
 */
public class Pack {
    private final String id;
    @Nullable
    private final Path root;

    public Pack(String id, @Nullable Path root) {
        this.id = id;
        this.root = root;
    }

    public String m_10446_() {
        return id;
    }

    public PackResources m_10445_() {
        return new PackResources(root);
    }
}
