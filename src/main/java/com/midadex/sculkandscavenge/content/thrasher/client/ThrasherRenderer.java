/*
 * Draws the Thrasher through GeckoLib with the model above and a wide shadow, and draws no body
 * while it is underground.
 */
package com.midadex.sculkandscavenge.content.thrasher.client;

import com.midadex.sculkandscavenge.content.thrasher.entity.ThrasherEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class ThrasherRenderer extends GeoEntityRenderer<ThrasherEntity> {
    public ThrasherRenderer(EntityRendererProvider.Context context) {
        super(context, new ThrasherModel());
        this.shadowRadius = 1.4F;
    }

    @Override
    public @Nullable RenderType getRenderType(ThrasherEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // A null render type leaves GeckoLib with nothing to draw into, so the model is skipped
        // while DORMANT or BURROWED. Once surfaced, the cutout type without face culling draws
        // both sides of each face.
        return animatable.isUnderground() ? null : RenderType.entityCutoutNoCull(texture);
    }
}
