/*
 * Draws SculkenRavenEntity through GeckoLib with its own SculkenRavenModel. It gives the raven a
 * wide shadow, so the shadow covers the bird's spread wings.
 */
package com.midadex.sculkandscavenge.content.raven.client.renderer;

import com.midadex.sculkandscavenge.content.raven.client.model.SculkenRavenModel;
import com.midadex.sculkandscavenge.content.raven.entity.SculkenRavenEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class SculkenRavenRenderer extends GeoEntityRenderer<SculkenRavenEntity> {
    public SculkenRavenRenderer(EntityRendererProvider.Context context) {
        super(context, new SculkenRavenModel());
        // Wide enough for the 4-block wingspan.
        this.shadowRadius = 1.5f;
    }
}
