/*
 * Draws ConsumingDreadEntity as a GeckoLib model enlarged by a quarter, then adds a glowing
 * translucent aura around it. render first lets GeckoLib draw the model, then builds six nested
 * spheres whose colour and opacity come from the entity's aura phase, charge and radius.
 * renderFeatheredSphere picks the size and alpha of each shell. renderSphere splits a shell into
 * latitude-longitude quads, and vertex emits each corner with a normal pointing outward.
 */
package com.midadex.sculkandscavenge.content.dread.client;

import com.midadex.sculkandscavenge.content.dread.entity.ConsumingDreadEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class ConsumingDreadRenderer extends GeoEntityRenderer<ConsumingDreadEntity> {
    /**
     * A plain white texture keeps the sampled colour white, so the vertex colour alone sets the
     * aura's tint.
     */
    private static final ResourceLocation AURA_TEXTURE =
            ResourceLocation.withDefaultNamespace("textures/block/white_concrete.png");

    public ConsumingDreadRenderer(EntityRendererProvider.Context context) {
        super(context, new ConsumingDreadModel());
        this.shadowRadius = 0.9f;
    }

    @Override
    public void preRender(
            PoseStack poseStack,
            ConsumingDreadEntity entity,
            BakedGeoModel model,
            MultiBufferSource bufferSource,
            VertexConsumer buffer,
            boolean isReRender,
            float partialTick,
            int packedLight,
            int packedOverlay,
            int renderColor) {
        // Enlarges the model by 25% on every axis. It must be applied before the super call so the
        // scale reaches the bones GeckoLib draws.
        poseStack.scale(1.25f, 1.25f, 1.25f);
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, renderColor);
    }

    @Override
    public void render(ConsumingDreadEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.pushPose();
        // The pushed pose keeps this one-block lift away from later rendering, and it puts the
        // aura's centre one block above the entity origin.
        poseStack.translate(0.0, 1.0, 0.0);
        float charge = entity.getAuraCharge();
        float radius = entity.getAuraRadius();
        // Phase 0 gives a fixed, nearly black shell. Any other phase grows redder and more opaque
        // as charge rises: charge 0.5 gives red 0.23+0.12=0.35 and alpha 0.28+0.06=0.34. Green and
        // blue always share one value.
        float red = entity.getAuraPhase() == 0 ? 0.015f : 0.23f + charge * 0.24f;
        float greenBlue = entity.getAuraPhase() == 0 ? 0.018f : 0.008f;
        float alpha = entity.getAuraPhase() == 0 ? 0.30f : 0.28f + charge * 0.12f;
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.entityTranslucent(AURA_TEXTURE));
        renderFeatheredSphere(poseStack, consumer, radius, red, greenBlue, greenBlue, alpha);
        poseStack.popPose();
    }

    private static void renderFeatheredSphere(PoseStack stack, VertexConsumer buffer, float radius, float red, float green, float blue, float coreAlpha) {
        // Factors go from the outermost shell to the innermost while weights rise, so the edge
        // fades out. With coreAlpha 0.3, the shell at 1.12×radius gets alpha 0.0105 and the one at
        // 0.71×radius gets 0.111. Both arrays must stay the same length.
        float[] radiusFactors = {1.12f, 1.05f, 0.98f, 0.90f, 0.81f, 0.71f};
        float[] alphaWeights = {0.035f, 0.065f, 0.11f, 0.17f, 0.25f, 0.37f};
        for (int i = 0; i < radiusFactors.length; i++) {
            renderSphere(stack, buffer, radius * radiusFactors[i], red, green, blue, coreAlpha * alphaWeights[i]);
        }
    }

    private static void renderSphere(PoseStack stack, VertexConsumer buffer, float radius, float red, float green, float blue, float alpha) {
        // 12 bands cover latitude from -π/2 to π/2 and 24 cover full longitude. That gives 288
        // quads per shell and 1728 for the six shells of one aura.
        int latitudeBands = 12;
        int longitudeBands = 24;
        for (int lat = 0; lat < latitudeBands; lat++) {
            float phi0 = (float) (-Math.PI / 2.0 + Math.PI * lat / latitudeBands);
            float phi1 = (float) (-Math.PI / 2.0 + Math.PI * (lat + 1) / latitudeBands);
            for (int lon = 0; lon < longitudeBands; lon++) {
                float theta0 = (float) (2.0 * Math.PI * lon / longitudeBands);
                float theta1 = (float) (2.0 * Math.PI * (lon + 1) / longitudeBands);
                // Corners go (phi0,theta0), (phi1,theta0), (phi1,theta1), (phi0,theta1), one quad
                // per cell. The UVs stretch the whole texture over every cell.
                vertex(stack, buffer, radius, phi0, theta0, red, green, blue, alpha, 0.0f, 0.0f);
                vertex(stack, buffer, radius, phi1, theta0, red, green, blue, alpha, 0.0f, 1.0f);
                vertex(stack, buffer, radius, phi1, theta1, red, green, blue, alpha, 1.0f, 1.0f);
                vertex(stack, buffer, radius, phi0, theta1, red, green, blue, alpha, 1.0f, 0.0f);
            }
        }
    }

    private static void vertex(PoseStack stack, VertexConsumer buffer, float radius, float phi, float theta, float red, float green, float blue, float alpha, float u, float v) {
        float cosPhi = (float) Math.cos(phi);
        float nx = cosPhi * (float) Math.cos(theta);
        float ny = (float) Math.sin(phi);
        float nz = cosPhi * (float) Math.sin(theta);
        // The unscaled point lies on a unit sphere, so (nx,ny,nz) is both the direction of the
        // position and an outward unit normal. Full-bright light makes the aura ignore world
        // lighting.
        buffer.addVertex(stack.last().pose(), nx * radius, ny * radius, nz * radius)
                .setColor(red, green, blue, alpha)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(LightTexture.FULL_BRIGHT)
                .setNormal(stack.last(), nx, ny, nz);
    }
}
