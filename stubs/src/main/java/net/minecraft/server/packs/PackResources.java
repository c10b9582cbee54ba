// Stand-in for Minecraft 1.20.1: a pack's files, from a folder, a zip file or (no root) the class path.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import javax.annotation.Nullable;

public class PackResources {
    @Nullable
    private final Path root;

    public PackResources(@Nullable Path root) {
        this.root = root;
    }

    public Set<String> m_5698_(PackType type) {
        if (root == null) {
            return Set.of("minecraft");
        }
        Set<String> namespaces = new TreeSet<>();
        read(dir -> {
            Path types = dir.resolve(type.directory);
            if (Files.isDirectory(types)) {
                try (Stream<Path> list = Files.list(types)) {
                    list.filter(Files::isDirectory).forEach(p -> namespaces.add(p.getFileName().toString().replace("/", "")));
                }
            }
            return null;
        });
        return namespaces;
    }

    /** The bytes of a file in the pack, or null where the pack has none. */
    @Nullable
    public byte[] getBytes(String path) {
        if (root == null) {
            // Without a root only assets/minecraft files are served, from the class path; data
            // files are never found.
            if (!path.startsWith("assets/minecraft/")) {
                return null;
            }
            try (InputStream in = PackResources.class.getResourceAsStream("/" + path)) {
                return in == null ? null : in.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return read(dir -> Files.isRegularFile(dir.resolve(path)) ? Files.readAllBytes(dir.resolve(path)) : null);
    }

    private interface Reader<T> {
        T apply(Path dir) throws IOException;
    }

    private <T> T read(Reader<T> reader) {
        try {
            if (Files.isDirectory(root)) {
                return reader.apply(root);
            }
            // A zip is reopened on every call, not held open as Minecraft's file packs are.
            try (FileSystem zip = FileSystems.newFileSystem(root)) {
                return reader.apply(zip.getPath("/"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
