// Stand-in for Architectury API: a registered object, there once its register has run.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

/**
 * Only get() here; Architectury's also has getId and isPresent.
 */
public interface RegistrySupplier<T> extends Supplier<T> {
}
