/*
 * Boots the mod once and checks what it registers: twelve entity types, five items, the main
 * creative tab's name, the two particle providers, a renderer for every entity type and the
 * starting health of each living type. TestWorld.level() is called first because touching
 * TestWorld constructs the NeoForge entry, which fills the registers that every later get() reads;
 * before that, RegistrySupplier.get throws IllegalStateException.
 */
package com.midadex.sculkandscavenge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.midadex.sculkandscavenge.registry.ModCreativeTabs;
import com.midadex.sculkandscavenge.registry.ModEntities;
import com.midadex.sculkandscavenge.registry.ModItems;
import com.midadex.sculkandscavenge.registry.ModParticles;

import dev.architectury.registry.client.level.entity.EntityRendererRegistry;
import dev.architectury.registry.client.particle.ParticleProviderRegistry;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theModEntryRegistersEveryEntryAndItsRenderersProvidersAndAttributes() {
        ServerLevel level = TestWorld.level();
        assertEquals(12, StreamSupport.stream(ModEntities.ENTITY_TYPES.spliterator(), false).count());
        assertEquals(5, StreamSupport.stream(ModItems.ITEMS.spliterator(), false).count());
        assertEquals("itemGroup.sculk_and_scavenge", ModCreativeTabs.MAIN_TAB.get().getDisplayName().getString());
        // Both registries key their maps by supplier, so both sides are compared by the particle
        // types those suppliers resolve to, not by the suppliers themselves.
        assertEquals(Set.of(ModParticles.SWIRL.get(), ModParticles.AREA.get()),
                ParticleProviderRegistry.PROVIDERS.keySet().stream().map(Supplier::get).collect(Collectors.toSet()));
        Set<Object> rendered = EntityRendererRegistry.PROVIDERS.keySet().stream().map(Supplier::get).collect(Collectors.toSet());
        Map<String, Float> livingHealth = new TreeMap<>();
        for (RegistrySupplier<EntityType<?>> type : ModEntities.ENTITY_TYPES) {
            assertEquals(true, rendered.contains(type.get()), type.getId() + " has a renderer");
            // A type whose created entity is not a LivingEntity, or is null, is left out, so the
            // map ends with five of the twelve types; keys are id paths without the mod namespace.
            if (type.get().create(level) instanceof LivingEntity living) livingHealth.put(type.getId().path(), living.getHealth());
        }
        assertEquals(Map.of("consuming_dread", 260f, "omen_of_famine", 440f, "sculken_raven", 60f, "thrasher", 360f, "undertaker", 30f), livingHealth);
    }
}
