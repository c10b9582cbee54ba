package com.cyvivex.bcfp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/** Starts the stand-in game once per test JVM, as its start command does, and drives it with commands. */
final class Game {
    interface Action {
        void run() throws Exception;
    }

    /** Starts the game in dir, feeds it the commands, and returns what it printed and logged. */
    static String start(Path dir, String... commands) {
        return capture(() -> {
            System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
            Main.main(new String[] {"--gameDir", dir.toString()});
        });
    }

    /** Commands for the running game. */
    static String run(String... commands) {
        return capture(() -> {
            for (String command : commands) {
                Minecraft.m_91087_().command(command);
            }
        });
    }

    static String capture(Action action) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(bytes, true);
        System.setOut(capture);
        System.setErr(capture);
        try {
            action.run();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        out.print(bytes);
        return bytes.toString();
    }

    /** A folder pack in dir/resourcepacks with these files. */
    static void pack(Path dir, String name, Map<String, String> files) throws IOException {
        Path root = dir.resolve("resourcepacks").resolve(name);
        write(root.resolve("pack.mcmeta"), "{\"pack\": {\"pack_format\": 15, \"description\": \"" + name + "\"}}");
        for (var file : files.entrySet()) {
            write(root.resolve(file.getKey()), file.getValue());
        }
    }

    static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    /** Asserts that the config holds these "key=value" lines, and returns it. */
    static String assertConfig(Path dir, String... settings) throws IOException {
        String config = Files.readString(dir.resolve("config/bcfp.cfg"));
        for (String setting : settings) {
            assertTrue(config.contains("\n" + setting), config);
        }
        return config;
    }

    /** A config as a later start finds it. */
    static void config(Path dir, boolean replaceTripwire, String applyTranslucent) throws IOException {
        write(dir.resolve("config/bcfp.cfg"), "replace_tripwire_renderlayer_with_translucent=" + replaceTripwire
                + "\napply_translucent=" + applyTranslucent + "\nlast_exported_version_of_vanilla_resource_packs=" + bcfp.DefaultTexturePackVersion + "\n");
    }
}
