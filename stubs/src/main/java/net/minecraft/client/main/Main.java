// Stand-in for Minecraft 1.20.1: starts the game and reads its commands from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.Bootstrap;

public class Main {
    public static void main(String[] args) throws Exception {
        int dir = List.of(args).indexOf("--gameDir");
        Bootstrap.bootStrap();
        Minecraft minecraft = new Minecraft(new File(dir < 0 ? "." : args[dir + 1]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // Reads commands from standard input instead of running Minecraft's window and game loop.
        while (minecraft.isRunning() && (line = in.readLine()) != null) {
            minecraft.command(line.trim());
        }
    }
}
