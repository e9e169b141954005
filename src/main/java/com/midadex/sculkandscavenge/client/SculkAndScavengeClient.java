/*
 * Links each of the mod's entity types to a client-side renderer and its two particle types to a
 * particle provider, using the Architectury client registries. The class only holds static code,
 * and its private constructor blocks instances. init makes every registration in one pass and has
 * no state of its own, so it needs no earlier call.
 */
package com.midadex.sculkandscavenge.client;

import com.midadex.sculkandscavenge.client.particle.FlatColoredParticle;
import com.midadex.sculkandscavenge.content.dread.client.ConsumingDreadRenderer;
import com.midadex.sculkandscavenge.content.famine.client.FamineSpecterRenderer;
import com.midadex.sculkandscavenge.content.famine.client.OmenOfFamineRenderer;
import com.midadex.sculkandscavenge.content.raven.client.renderer.SculkenRavenRenderer;
import com.midadex.sculkandscavenge.content.thrasher.client.ThrasherRenderer;
import com.midadex.sculkandscavenge.content.undertaker.client.renderer.UndertakerRenderer;
import com.midadex.sculkandscavenge.registry.ModEntities;
import com.midadex.sculkandscavenge.registry.ModParticles;

import dev.architectury.registry.client.level.entity.EntityRendererRegistry;
import dev.architectury.registry.client.particle.ParticleProviderRegistry;

import net.minecraft.client.renderer.entity.ItemEntityRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;

public final class SculkAndScavengeClient {
    private SculkAndScavengeClient() {
    }

    public static void init() {
        EntityRendererRegistry.register(ModEntities.UNDERTAKER, UndertakerRenderer::new);
        EntityRendererRegistry.register(ModEntities.SCULKEN_RAVEN, SculkenRavenRenderer::new);
        // Projectile-like entities such as bullets, bombs, bolts and globs get NoopRenderer, which
        // draws no model. Anything seen for them comes from elsewhere, such as the particles
        // ChaosBoltEntity spawns each tick.
        EntityRendererRegistry.register(ModEntities.UNDERTAKER_BULLET, NoopRenderer::new);
        EntityRendererRegistry.register(ModEntities.SCULKEN_BOMB, NoopRenderer::new);
        EntityRendererRegistry.register(ModEntities.CONSUMING_DREAD, ConsumingDreadRenderer::new);
        EntityRendererRegistry.register(ModEntities.CHAOS_BOLT, NoopRenderer::new);
        // CORRUPTION uses the vanilla item-entity renderer, so it is drawn the way a dropped item
        // is drawn.
        EntityRendererRegistry.register(ModEntities.CORRUPTION, ItemEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.THRASHER, ThrasherRenderer::new);
        EntityRendererRegistry.register(ModEntities.POISON_GLOB, NoopRenderer::new);
        EntityRendererRegistry.register(ModEntities.OMEN_OF_FAMINE, OmenOfFamineRenderer::new);
        EntityRendererRegistry.register(ModEntities.FAMINE_BOLT, NoopRenderer::new);
        EntityRendererRegistry.register(ModEntities.FAMINE_SPECTER, FamineSpecterRenderer::new);
        // Both particle types are built by the same FlatColoredParticle.Provider constructor.
        ParticleProviderRegistry.register(ModParticles.SWIRL, FlatColoredParticle.Provider::new);
        ParticleProviderRegistry.register(ModParticles.AREA, FlatColoredParticle.Provider::new);
    }
}
