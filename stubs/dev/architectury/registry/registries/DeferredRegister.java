// Stand-in for Architectury API: entries of one mod for one host registry, created and added in
// order when register() runs.
package dev.architectury.registry.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class DeferredRegister<T> {
    private final String modId;
    private final ResourceKey<Registry<T>> key;
    private final List<Entry<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(String modId, ResourceKey<Registry<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> factory) {
        Entry<R> entry = new Entry<>(id, factory);
        entries.add(entry);
        return entry;
    }

    /**
     * Creates and adds every entry at once, in queue order; the real Architectury API may defer
     * this to the platform's registration event, as on Forge.
     */
    public void register() {
        for (Entry<? extends T> entry : entries) {
            entry.create();
            Registry.of(key).register(modId + ":" + entry.id, entry.value);
        }
    }

    private static final class Entry<R> implements RegistrySupplier<R> {
        private final String id;
        private final Supplier<? extends R> factory;
        private R value;

        private Entry(String id, Supplier<? extends R> factory) {
            this.id = id;
            this.factory = factory;
        }

        private void create() {
            value = factory.get();
        }

        @Override
        public R get() {
            if (value == null) {
                throw new IllegalStateException("Registry object not present: " + id);
            }
            return value;
        }
    }
}
