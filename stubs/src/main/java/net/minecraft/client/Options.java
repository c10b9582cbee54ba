// Stand-in for Minecraft 1.20.1: the options kept in options.txt, here the selected resource packs.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.server.packs.repository.PackRepository;

public class Options {
    private static final String RESOURCE_PACKS = "resourcePacks:";
    private final File file;
    public List<String> f_92117_ = new ArrayList<>();

    public Options(File gameDirectory) {
        file = new File(gameDirectory, "options.txt");
        try {
            if (file.exists()) {
                for (String line : Files.readAllLines(file.toPath())) {
                    if (line.startsWith(RESOURCE_PACKS)) {
                        f_92117_ = new Gson().fromJson(line.substring(RESOURCE_PACKS.length()), new TypeToken<List<String>>() {}.getType());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Selects in the repository the packs these options name. */
    public void m_92145_(PackRepository repository) {
        repository.m_10509_(f_92117_);
    }

    /**
     * Writes only the resourcePacks line, so any other option is lost. Minecraft's save writes all
     * of its options.
     */
    public void m_92169_() {
        try {
            Files.writeString(file.toPath(), RESOURCE_PACKS + new Gson().toJson(f_92117_) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
