// Stand-in for Minecraft 1.20.1 with Forge: the client, its start and the player's commands.
package net.minecraft.client;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.jellysquid.mods.sodium.client.model.quad.blender.ColorSampler;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.packs.PackSelectionScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Minecraft {
    private static Minecraft instance;
    public final File f_91069_;
    public final Options f_91066_;
    public LocalPlayer f_91074_;
    private Level level;
    private final PackRepository packRepository;
    private final BlockColors blockColors;
    private final ModelManager modelManager = new ModelManager();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher(modelManager);
    private Screen screen;
    private boolean running = true;

    /**
     * Runs mod loading, colour registration, one reload, common setup and load complete
     * synchronously in this fixed order. Minecraft with Forge instead runs the first resource
     * reload and the mod setup stages asynchronously.
     */
    public Minecraft(File gameDirectory) throws Exception {
        instance = this;
        f_91069_ = gameDirectory;
        new File(gameDirectory, "config").mkdirs();
        new File(gameDirectory, "resourcepacks").mkdirs();
        f_91066_ = new Options(gameDirectory);
        packRepository = new PackRepository(new File(gameDirectory, "resourcepacks"));
        packRepository.m_10506_();
        f_91066_.m_92145_(packRepository);
        ModLoader.loadMods();
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        namespaces.addAll(ModLoader.getModIds());
        Language.load(namespaces);
        blockColors = BlockColors.m_92574_();
        ModLoader.postModEvent(new RegisterColorHandlersEvent.Block(blockColors));
        reloadResourcePacks();
        ModLoader.postModEvent(new FMLCommonSetupEvent());
        ModLoader.postModEvent(new FMLLoadCompleteEvent());
        m_91152_(new TitleScreen());
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public PackRepository m_91099_() {
        return packRepository;
    }

    public BlockColors m_91298_() {
        return blockColors;
    }

    public BlockRenderDispatcher m_91289_() {
        return blockRenderer;
    }

    /**
     * Reloads only the models, at once and without returning anything. Minecraft's reload is
     * asynchronous, returns a CompletableFuture and runs every reload listener.
     */
    public void reloadResourcePacks() {
        modelManager.reload(packRepository.m_10525_());
    }

    /** Sets the screen; none without a level is the title screen. */
    public void m_91152_(Screen screen) {
        if (screen == null && level == null) {
            screen = new TitleScreen();
        }
        this.screen = screen;
        if (screen != null) {
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
            // Printing the screen exists only in this stub, where Minecraft draws it; the tests
            // read screen changes from this output.
            System.out.println("[screen] " + screen);
        }
    }

    public void m_91395_() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Minecraft has no such text command entry point. This stub takes one line at a time,
     * splitting off the first word as the command.
     */
    public void command(String line) {
        String[] words = line.split(" ", 2);
        String argument = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "packs" -> m_91152_(new PackSelectionScreen(screen, packRepository));
            case "reload" -> reloadResourcePacks();
            case "join" -> join(ForgeRegistries.BIOMES.getValue(new ResourceLocation(argument)));
            case "color" -> {
                String[] stateAndTint = argument.split(" ");
                System.out.printf("#%06x%n", color(state(stateAndTint[0]), Integer.parseInt(stateAndTint[1])) & 0xFFFFFF);
            }
            case "rendertype" -> {
                BakedModel model = blockRenderer.m_110910_(state(argument));
                System.out.println(model instanceof SimpleBakedModel simple ? simple.renderType : "none");
            }
            case "quit" -> m_91395_();
            case "" -> { }
            default -> {
                if (screen == null || !screen.handle(words[0], argument)) {
                    System.out.println("Unknown command: " + line);
                }
            }
        }
    }

    private void join(Biome biome) {
        level = new Level(biome);
        f_91074_ = new LocalPlayer();
        m_91152_(null);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(f_91074_, level));
    }

    /** The state named as "namespace:path[name=value,…]". */
    private static BlockState state(String text) {
        int bracket = text.indexOf('[');
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(bracket < 0 ? text : text.substring(0, bracket)));
        Map<String, String> values = new TreeMap<>();
        if (bracket >= 0) {
            for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
                values.put(pair.split("=")[0], pair.split("=")[1]);
            }
        }
        String key = new BlockState(block, values).variantKey();
        return block.m_49965_().m_61056_().stream().filter(s -> s.variantKey().equals(key)).findFirst().orElseThrow();
    }

    /** The tint the renderer uses at the player's position; Sodium's renderer reads its own map. */
    private int color(BlockState state, int tintIndex) {
        BlockPos pos = level == null ? null : new BlockPos(0, 64, 0);
        Field sodium;
        try {
            sodium = BlockColors.class.getDeclaredField("blocksToColor");
        } catch (NoSuchFieldException e) {
            return blockColors.m_92577_(state, level, pos, tintIndex);
        }
        try {
            sodium.setAccessible(true);
            Object color = ((Map<?, ?>) sodium.get(blockColors)).get(state.m_60734_());
            if (color instanceof ColorSampler<?> sampler) {
                return ((ColorSampler<BlockState>) sampler).getColor(state, level, pos, tintIndex);
            }
            return color instanceof BlockColor blockColor ? blockColor.m_92566_(state, level, pos, tintIndex) : -1;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
