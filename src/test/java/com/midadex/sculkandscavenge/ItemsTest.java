/*
 * Checks item registration end to end. Spawn eggs must resolve to their entity types and create
 * them. The creative tab's contents, order and icon are checked, along with item rarities. The
 * English lang file must name every registered item and entity type.
 */
package com.midadex.sculkandscavenge;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midadex.sculkandscavenge.registry.ModCreativeTabs;
import com.midadex.sculkandscavenge.registry.ModEntities;
import com.midadex.sculkandscavenge.registry.ModItems;

import dev.architectury.core.item.ArchitecturySpawnEggItem;
import dev.architectury.registry.registries.RegistrySupplier;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import org.junit.jupiter.api.Test;

class ItemsTest {
    @Test
    void eggsSpawnTheirTypesAndTheTabListsTheItemsInOrder() {
        ServerLevel level = TestWorld.level();
        Map<RegistrySupplier<Item>, RegistrySupplier<? extends EntityType<?>>> eggs = Map.of(ModItems.UNDERTAKER_SPAWN_EGG, ModEntities.UNDERTAKER,
                ModItems.SCULKEN_RAVEN_SPAWN_EGG, ModEntities.SCULKEN_RAVEN, ModItems.CONSUMING_DREAD_SPAWN_EGG, ModEntities.CONSUMING_DREAD);
        eggs.forEach((egg, type) -> {
            // getType on a fresh stack must return the registered type itself, and creating from
            // it must give an entity of that same type.
            EntityType<?> eggType = ((ArchitecturySpawnEggItem) egg.get()).getType(new ItemStack(egg.get()));
            assertSame(type.get(), eggType);
            assertSame(type.get(), eggType.create(level).getType());
        });
        // Tint index 1 is the egg's highlight colour, the same dark red as the Undertaker bullet's
        // trail.
        assertEquals(0x8B1A1A, ((ArchitecturySpawnEggItem) ModItems.UNDERTAKER_SPAWN_EGG.get()).getColor(1));
        // Compared as a list, so the tab must show exactly these five items in this order.
        assertEquals(List.of(ModItems.SCULK_FEATHER.get(), ModItems.UNDERTAKER_SPAWN_EGG.get(), ModItems.SCULKEN_RAVEN_SPAWN_EGG.get(),
                ModItems.CONSUMING_DREAD_SPAWN_EGG.get(), ModItems.CORRUPTION.get()),
                ModCreativeTabs.MAIN_TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertSame(ModItems.UNDERTAKER_SPAWN_EGG.get(), ModCreativeTabs.MAIN_TAB.get().getIconItem().getItem());
        assertEquals(Rarity.UNCOMMON, new ItemStack(ModItems.SCULK_FEATHER.get()).getRarity());
        assertEquals(Rarity.EPIC, new ItemStack(ModItems.CORRUPTION.get()).getRarity());
        assertEquals(Rarity.COMMON, new ItemStack(ModItems.CONSUMING_DREAD_SPAWN_EGG.get()).getRarity());
    }

    @Test
    void everyItemAndEntityTypeHasAName() {
        // If the file is missing from the test resources, the reader fails before any assertion.
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/sculk_and_scavenge/lang/en_us.json"))).getAsJsonObject();
        assertTrue(lang.has("itemGroup.sculk_and_scavenge"));
        // Every registered item and entity type needs a key built from its registry path; the id
        // is the failure message.
        for (RegistrySupplier<Item> item : ModItems.ITEMS) assertTrue(lang.has("item.sculk_and_scavenge." + item.getId().path()), item.getId().toString());
        for (RegistrySupplier<EntityType<?>> type : ModEntities.ENTITY_TYPES) assertTrue(lang.has("entity.sculk_and_scavenge." + type.getId().path()), type.getId().toString());
    }
}
