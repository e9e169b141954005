/*
 * Builds spawn egg items through Architectury, so one call serves every loader.
 */
package com.midadex.sculkandscavenge.platform;

import dev.architectury.core.item.ArchitecturySpawnEggItem;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

public final class PlatformHelper {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private PlatformHelper() {
    }

    /**
     * The egg keeps the RegistrySupplier and reads the entity type only when it is used, so the
     * type may be registered after the item. Colours are 0xRRGGBB.
     */
    public static Item createSpawnEgg(RegistrySupplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor) {
        // Uses default item properties; nothing beyond the defaults is set here.
        return new ArchitecturySpawnEggItem(type, backgroundColor, highlightColor, new Item.Properties());
    }
}
