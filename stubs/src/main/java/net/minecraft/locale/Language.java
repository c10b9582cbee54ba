// Stand-in for Minecraft 1.20.1: the en_us texts of minecraft and of each loaded mod.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
    private static Language instance = new Language(Map.of());
    private final Map<String, String> texts;

    private Language(Map<String, String> texts) {
        this.texts = texts;
    }

    public static Language getInstance() {
        return instance;
    }

    public static void load(List<String> namespaces) throws IOException {
        Map<String, String> texts = new HashMap<>();
        for (String namespace : namespaces) {
            // Texts come only from en_us files on the class path, not from resource packs or the
            // chosen language.
            try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
                if (in != null) {
                    texts.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
                }
            }
        }
        instance = new Language(texts);
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }
}
