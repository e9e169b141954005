/*
 * Declares the mod's single creative-mode tab and fills it. The tab goes through a deferred
 * register under the sculk_and_scavenge namespace. Its icon and each listed stack are built inside
 * suppliers, so item lookups happen only when those suppliers run, not when this class loads.
 */
package com.midadex.sculkandscavenge.registry;

import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create("sculk_and_scavenge", Registries.CREATIVE_MODE_TAB);

    /**
     * The icon supplier calls get() on the Undertaker spawn egg only when the icon is built, so
     * that item must be registered by then.
     */
    public static final RegistrySupplier<CreativeModeTab> MAIN_TAB = TABS.register(
            "sculk_and_scavenge",
            () -> CreativeTabRegistry.create(
                    Component.translatable("itemGroup.sculk_and_scavenge"),
                    () -> new ItemStack(ModItems.UNDERTAKER_SPAWN_EGG.get())
            )
    );

    private ModCreativeTabs() {
    }

    /**
     * Appends five stacks to MAIN_TAB. Each entry is a supplier that builds a fresh one-item stack
     * from a registry supplier, so no item is looked up inside this call.
     */
    public static void appendItems() {
        CreativeTabRegistry.appendStack(
                MAIN_TAB,
                Stream.<Supplier<ItemStack>>of(
                        () -> new ItemStack(ModItems.SCULK_FEATHER.get()),
                        () -> new ItemStack(ModItems.UNDERTAKER_SPAWN_EGG.get()),
                        () -> new ItemStack(ModItems.SCULKEN_RAVEN_SPAWN_EGG.get()),
                        () -> new ItemStack(ModItems.CONSUMING_DREAD_SPAWN_EGG.get()),
                        () -> new ItemStack(ModItems.CORRUPTION.get())
                )
        );
    }
}
