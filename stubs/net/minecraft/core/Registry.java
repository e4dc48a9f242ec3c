// Stand-in for the host (Minecraft 1.20.1): a registry of ids to values, kept in order.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();

    private final Map<String, T> entries = new LinkedHashMap<>();

    /** The stand-in's own: the host's registry that the key names. */
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<Registry<T>> key) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>());
    }

    /** The stand-in's own: adds a value under its id. */
    public void register(String id, T value) {
        // Duplicate ids overwrite here; the host's registry rejects them.
        entries.put(id, value);
    }

    /** The stand-in's own: every id with its value, in the order of registration. */
    public Map<String, T> entries() {
        return entries;
    }
}
