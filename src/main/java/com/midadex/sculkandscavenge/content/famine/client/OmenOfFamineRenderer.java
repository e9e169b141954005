/*
 * Draws OmenOfFamineEntity through GeckoLib with its own OmenOfFamineModel. Each renderer made
 * from a context gets a fresh model and a 1.2-block shadow.
 */
package com.midadex.sculkandscavenge.content.famine.client;

import com.midadex.sculkandscavenge.content.famine.entity.OmenOfFamineEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class OmenOfFamineRenderer extends GeoEntityRenderer<OmenOfFamineEntity> {
    public OmenOfFamineRenderer(EntityRendererProvider.Context context) {
        super(context, new OmenOfFamineModel());
        // Boss-sized, like the Thrasher's 1.4.
        this.shadowRadius = 1.2f;
    }
}
