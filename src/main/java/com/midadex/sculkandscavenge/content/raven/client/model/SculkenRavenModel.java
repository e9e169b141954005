/*
 * Points GeckoLib at the sculken raven's geometry, animation and texture files, built once under
 * the sculk_and_scavenge namespace. The animation file must define animation.sculken_raven.fly and
 * animation.sculken_raven.drop, which SculkenRavenEntity plays through its flight and actions
 * controllers. Every getter returns its shared location whatever raven it is given.
 */
package com.midadex.sculkandscavenge.content.raven.client.model;

import com.midadex.sculkandscavenge.content.raven.entity.SculkenRavenEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Every instance uses the same fixed geometry, animation and texture resources, whatever the
 * entity's state.
 */
public final class SculkenRavenModel extends GeoModel<SculkenRavenEntity> {
    private static final ResourceLocation MODEL =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "geo/sculken_raven.geo.json");
    private static final ResourceLocation ANIMATIONS =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "animations/sculken_raven.animation.json");
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "textures/entity/sculken_raven.png");

    @Override
    public ResourceLocation getModelResource(SculkenRavenEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(SculkenRavenEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(SculkenRavenEntity animatable) {
        return ANIMATIONS;
    }
}
