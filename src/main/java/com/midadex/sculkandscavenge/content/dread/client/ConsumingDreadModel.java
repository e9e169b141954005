/*
 * Gives GeckoLib fixed geometry, animation and texture locations for ConsumingDreadEntity. Each
 * getter ignores its entity argument and returns the same constant, so every instance shares one
 * look.
 */
package com.midadex.sculkandscavenge.content.dread.client;

import com.midadex.sculkandscavenge.content.dread.entity.ConsumingDreadEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public final class ConsumingDreadModel extends GeoModel<ConsumingDreadEntity> {
    /**
     * Paths resolve in the sculk_and_scavenge namespace. The geo and animation files are named
     * direwolf while the texture is named dire_wolf, and each must match its asset file name
     * exactly.
     */
    private static final ResourceLocation MODEL =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "geo/direwolf.geo.json");
    private static final ResourceLocation ANIMATIONS =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "animations/direwolf.animations.json");
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "textures/entity/dire_wolf.png");

    @Override
    public ResourceLocation getModelResource(ConsumingDreadEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(ConsumingDreadEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(ConsumingDreadEntity animatable) {
        return ANIMATIONS;
    }
}
