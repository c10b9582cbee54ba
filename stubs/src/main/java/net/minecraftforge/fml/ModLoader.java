// Stand-in for Forge 1.20.1: finds, constructs and wires the mods on the class path.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final List<IEventBus> modBuses = new ArrayList<>();
    private static final List<String> modIds = new ArrayList<>();

    public static void loadMods() throws Exception {
        // Mods are found only as META-INF/mods.toml resources on the system class path, while
        // Forge scans its mod folders and jars.
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            URI uri = toml.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException ignored) {
                }
            }
            Path root = Path.of(uri).getParent().getParent();
            Matcher id = MOD_ID.matcher(Files.readString(Path.of(uri)));
            // Mods load in the order their tomls and entries are found, not sorted by dependencies
            // as Forge does.
            while (id.find()) {
                load(root, id.group(1));
            }
        }
    }

    /** Reads the class files' annotations without loading them, as Forge's scan does. */
    private static void load(Path root, String modId) throws Exception {
        List<Class<?>> subscribers = new ArrayList<>();
        Class<?> modClass = null;
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                List<String> annotations = annotations(file);
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                if (annotations.contains("Lnet/minecraftforge/fml/common/Mod;")) {
                    Class<?> type = Class.forName(name);
                    if (type.getAnnotation(Mod.class).value().equals(modId)) {
                        modClass = type;
                    }
                } else if (annotations.contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                    Class<?> type = Class.forName(name);
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    // A subscriber must name this mod id exactly; Forge gives one without modid to
                    // the mod being loaded, but here the default empty id never matches.
                    if (subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                        subscribers.add(type);
                    }
                }
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod class for mod " + modId);
        }
        IEventBus modBus = new EventBus(true);
        modBuses.add(modBus);
        modIds.add(modId);
        ModList.get().ids.add(modId);
        new FMLJavaModLoadingContext(modBus);
        modClass.getConstructor().newInstance();
        for (Class<?> type : subscribers) {
            boolean mod = type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (mod ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
    }

    private static List<String> annotations(Path file) throws IOException {
        List<String> annotations = new ArrayList<>();
        try (InputStream in = Files.newInputStream(file)) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    annotations.add(descriptor);
                    return null;
                }
            }, ClassReader.SKIP_CODE);
        }
        return annotations;
    }

    public static List<String> getModIds() {
        return modIds;
    }

    public static void postModEvent(Event event) {
        for (IEventBus bus : modBuses) {
            bus.post(event);
        }
    }
}
