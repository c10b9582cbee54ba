// Stand-in for Forge 1.20.1: a registry of named entries, one holder each.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();
    private final Map<V, Holder.Reference<V>> delegates = new HashMap<>();

    public void register(String id, V value) {
        ResourceLocation key = new ResourceLocation(id);
        entries.put(key, value);
        keys.put(value, key);
        delegates.put(value, new Holder.Reference<>(value));
    }

    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    /**
     * An unknown key gives null, where Forge's block registry gives its default, air.
     */
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public Collection<V> getValues() {
        return entries.values();
    }

    public Holder.Reference<V> getDelegateOrThrow(V value) {
        Holder.Reference<V> delegate = delegates.get(value);
        if (delegate == null) {
            throw new IllegalArgumentException("Not registered: " + value);
        }
        return delegate;
    }
}
