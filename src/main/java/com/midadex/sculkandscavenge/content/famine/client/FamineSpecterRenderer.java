/*
 * Draws FamineSpecterEntity through GeckoLib with its own FamineSpecterModel. Every renderer built
 * from a context creates a fresh model, which it reads for the geometry, animation and texture.
 */
package com.midadex.sculkandscavenge.content.famine.client;

import com.midadex.sculkandscavenge.content.famine.entity.FamineSpecterEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class FamineSpecterRenderer extends GeoEntityRenderer<FamineSpecterEntity> {
    public FamineSpecterRenderer(EntityRendererProvider.Context context) {
        super(context, new FamineSpecterModel());
        // About half the specter's 1.7-block width.
        this.shadowRadius = 0.8f;
    }
}
