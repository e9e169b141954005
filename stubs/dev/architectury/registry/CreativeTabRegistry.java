// Stand-in for Architectury's CreativeTabRegistry.
package dev.architectury.registry;

import dev.architectury.registry.registries.RegistrySupplier;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;

public final class CreativeTabRegistry {
    private CreativeTabRegistry() {}
    public static CreativeModeTab create(Component title, Supplier<ItemStack> icon) { return new CreativeModeTab(title, icon); }
    /**
     * Appends now via tab.get(); Architectury defers this until the tab is built.
     */
    public static void appendStack(RegistrySupplier<CreativeModeTab> tab, Stream<Supplier<ItemStack>> stacks) { stacks.forEach(tab.get()::accept); }
}
