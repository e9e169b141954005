/*
 * Declares the mod's items in a deferred register under the sculk_and_scavenge namespace. These
 * are two custom item classes with a set rarity and three spawn eggs built through PlatformHelper.
 * Each spawn egg is handed the entity's RegistrySupplier itself rather than its value, so no
 * entity type is read when this class loads. ModCreativeTabs reads these suppliers to build its
 * icon and fill its tab.
 */
package com.midadex.sculkandscavenge.registry;

import com.midadex.sculkandscavenge.content.dread.item.CorruptionItem;
import com.midadex.sculkandscavenge.content.raven.item.SculkFeatherItem;
import com.midadex.sculkandscavenge.platform.PlatformHelper;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create("sculk_and_scavenge", Registries.ITEM);

    public static final RegistrySupplier<Item> SCULK_FEATHER = ITEMS.register(
            "sculk_feather",
            () -> new SculkFeatherItem(new Item.Properties().rarity(Rarity.UNCOMMON))
    );

    /**
     * The two int arguments are colours in 0xRRGGBB hex form.
     */
    public static final RegistrySupplier<Item> UNDERTAKER_SPAWN_EGG = ITEMS.register(
            "undertaker_spawn_egg",
            () -> PlatformHelper.createSpawnEgg(ModEntities.UNDERTAKER, 0x2B2B2B, 0x8B1A1A)
    );

    public static final RegistrySupplier<Item> SCULKEN_RAVEN_SPAWN_EGG = ITEMS.register(
            "sculken_raven_spawn_egg",
            () -> PlatformHelper.createSpawnEgg(ModEntities.SCULKEN_RAVEN, 0x0E3B3B, 0x6FD8C8)
    );

    /**
     * EPIC rarity, compared with UNCOMMON for the feather. Rarity sets the colour of the item's
     * name.
     */
    public static final RegistrySupplier<Item> CORRUPTION = ITEMS.register(
            "corruption",
            () -> new CorruptionItem(new Item.Properties().rarity(Rarity.EPIC))
    );

    /**
     * Entity and colours differ from the other eggs, but it is built the same way as both.
     */
    public static final RegistrySupplier<Item> CONSUMING_DREAD_SPAWN_EGG = ITEMS.register(
            "consuming_dread_spawn_egg",
            () -> PlatformHelper.createSpawnEgg(ModEntities.CONSUMING_DREAD, 0x171411, 0x861515)
    );

    private ModItems() {
    }
}
