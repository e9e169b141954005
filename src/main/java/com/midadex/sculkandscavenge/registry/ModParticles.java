/*
 * Declares the mod's particle types in a deferred register under the sculk_and_scavenge namespace.
 * Their suppliers resolve only once that register has been registered. SWIRL trails the Undertaker
 * bullet.
 */
package com.midadex.sculkandscavenge.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;

/**
 * Particle types for the mod. Both are plain types: each spawn passes its colour in the speed
 * arguments, so one type serves every colour.
 */
public final class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create("sculk_and_scavenge", Registries.PARTICLE_TYPE);

    /**
     * The false argument leaves the particle subject to the client's usual particle limits.
     */
    public static final RegistrySupplier<SimpleParticleType> SWIRL = PARTICLE_TYPES.register("swirl", () -> new SimpleParticleType(false));

    public static final RegistrySupplier<SimpleParticleType> AREA = PARTICLE_TYPES.register("area", () -> new SimpleParticleType(false));

    private ModParticles() {
    }
}
