/*
 * Points GeckoLib at the Undertaker's geometry, animation and texture files. The three locations
 * are built once, when the class loads, under the sculk_and_scavenge namespace. The renderer asks
 * for each one by getter, and every getter ignores the entity it is given and returns the shared
 * location.
 */
package com.midadex.sculkandscavenge.content.undertaker.client.model;

import com.midadex.sculkandscavenge.content.undertaker.entity.UndertakerEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Every instance uses the same fixed geometry, animation and texture resources, whatever the
 * entity's state.
 */
public final class UndertakerModel extends GeoModel<UndertakerEntity> {
    private static final ResourceLocation MODEL =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "geo/undertaker.geo.json");
    private static final ResourceLocation ANIMATIONS =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "animations/undertaker.animation.json");
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "textures/entity/undertaker.png");

    @Override
    public ResourceLocation getModelResource(UndertakerEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(UndertakerEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(UndertakerEntity animatable) {
        return ANIMATIONS;
    }
}
