// Stand-in for Architectury's DeferredRegister: entries named in a mod's namespace, made in order
// by register(); the host reads them by iterating.
package dev.architectury.registry.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class DeferredRegister<T> implements Iterable<RegistrySupplier<T>> {
    private final String modId;
    private final List<RegistrySupplier<T>> entries = new ArrayList<>();

    private DeferredRegister(String modId) { this.modId = modId; }
    /**
     * This stub ignores the registry key; in Architectury the key picks the game registry the
     * entries join.
     */
    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) { return new DeferredRegister<>(modId); }

    @SuppressWarnings("unchecked")
    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> factory) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(ResourceLocation.fromNamespaceAndPath(modId, name), factory);
        entries.add((RegistrySupplier<T>) entry);
        return entry;
    }

    public void register() { entries.forEach(RegistrySupplier::create); }
    @Override public Iterator<RegistrySupplier<T>> iterator() { return entries.iterator(); }
}
