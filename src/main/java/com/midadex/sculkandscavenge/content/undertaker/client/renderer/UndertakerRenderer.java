/*
 * Draws the Undertaker with GeckoLib, taking its geometry, texture and animations from an
 * UndertakerModel and adding a round shadow under the body.
 */
package com.midadex.sculkandscavenge.content.undertaker.client.renderer;

import com.midadex.sculkandscavenge.content.undertaker.client.model.UndertakerModel;
import com.midadex.sculkandscavenge.content.undertaker.entity.UndertakerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class UndertakerRenderer extends GeoEntityRenderer<UndertakerEntity> {
    public UndertakerRenderer(EntityRendererProvider.Context context) {
        // Each renderer builds its own model.
        super(context, new UndertakerModel());
        // Half a block, under a player-sized body.
        this.shadowRadius = 0.5f;
    }
}
