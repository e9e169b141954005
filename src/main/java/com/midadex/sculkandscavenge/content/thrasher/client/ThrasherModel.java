/*
 * Points GeckoLib at the Thrasher's geometry and animation files in the sculk_and_scavenge
 * namespace and at one texture, and returns the same three locations for every Thrasher.
 */
package com.midadex.sculkandscavenge.content.thrasher.client;

import com.midadex.sculkandscavenge.content.thrasher.entity.ThrasherEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public final class ThrasherModel extends GeoModel<ThrasherEntity> {
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "geo/thrasher.geo.json");
    private static final ResourceLocation ANIMATION = ResourceLocation.fromNamespaceAndPath("sculk_and_scavenge", "animations/thrasher.animation.json");
    /**
     * The texture comes from the vanilla default namespace (the slime block's block texture), not
     * from this mod's assets.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/block/slime_block.png");

    @Override
    public ResourceLocation getModelResource(ThrasherEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(ThrasherEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(ThrasherEntity animatable) {
        return ANIMATION;
    }
}
