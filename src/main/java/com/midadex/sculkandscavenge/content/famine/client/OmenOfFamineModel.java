/*
 * Points GeckoLib at the Omen of Famine's geometry, animation and texture files. The three
 * locations are built once, when the class loads, under the sculk_and_scavenge namespace. The
 * renderer asks for each one by getter, and every getter ignores the entity passed in.
 */
package com.midadex.sculkandscavenge.content.famine.client;

import com.midadex.sculkandscavenge.content.famine.entity.OmenOfFamineEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Every instance uses the same fixed geometry, animation and texture resources, whatever the
 * entity's state.
 */
public final class OmenOfFamineModel extends GeoModel<OmenOfFamineEntity> {
    private static final ResourceLocation MODEL =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "geo/omen_of_famine.geo.json");
    private static final ResourceLocation ANIMATIONS =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "animations/omen_of_famine.animation.json");
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "textures/entity/omen_of_famine.png");

    @Override
    public ResourceLocation getModelResource(OmenOfFamineEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(OmenOfFamineEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(OmenOfFamineEntity animatable) {
        return ANIMATIONS;
    }
}
