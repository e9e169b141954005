/*
 * Points GeckoLib at the famine specter's geometry, animation and texture files. The three
 * locations are built once, when the class loads, under the sculk_and_scavenge namespace, and the
 * renderer asks for each one by getter. The animation file must define
 * animation.famine_specter.drift, which FamineSpecterEntity loops in its drift controller.
 */
package com.midadex.sculkandscavenge.content.famine.client;

import com.midadex.sculkandscavenge.content.famine.entity.FamineSpecterEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Every instance uses the same fixed geometry, animation and texture resources, whatever the
 * entity's state.
 */
public final class FamineSpecterModel extends GeoModel<FamineSpecterEntity> {
    private static final ResourceLocation MODEL =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "geo/famine_specter.geo.json");
    private static final ResourceLocation ANIMATIONS =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "animations/famine_specter.animation.json");
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "textures/entity/famine_specter.png");

    @Override
    public ResourceLocation getModelResource(FamineSpecterEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(FamineSpecterEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(FamineSpecterEntity animatable) {
        return ANIMATIONS;
    }
}
