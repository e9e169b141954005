// Stand-in for GeckoLib's GeoEntityRenderer: render loads the model's resources (failing on a
// missing one), runs each controller's handler (failing on an animation the file lacks), calls
// preRender, and takes the render type's buffer unless getRenderType is null.
package software.bernie.geckolib.renderer;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;
import java.io.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { super(context); this.model = model; }

    public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) { return RenderType.entityCutoutNoCull(texture); }

    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay, int renderColor) {}

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        BakedGeoModel baked = new BakedGeoModel(load(model.getModelResource(entity)));
        ResourceLocation animations = model.getAnimationResource(entity), texture = model.getTextureResource(entity);
        JsonObject animationFile = load(animations);
        load(texture);
        // Judged from horizontal speed; GeckoLib judges moving from a limb swing amount of 0.15 or
        // more either way.
        boolean moving = entity.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6;
        for (AnimationController controller : entity.getAnimatableInstanceCache().getManagerForId(entity.getId()).getAnimationControllers().values()) {
            for (Object name : controller.process(new AnimationState<>(entity, 0, 0, partialTick, moving)))
                if (animationFile != null && !animationFile.getAsJsonObject("animations").has((String) name))
                    throw new IllegalStateException("Unable to find animation " + name + " in " + animations);
        }
        RenderType type = getRenderType(entity, texture, bufferSource, partialTick);
        VertexConsumer buffer = type == null ? null : bufferSource.getBuffer(type);
        // No bones are drawn after preRender, unlike GeckoLib, which renders the baked model into
        // the buffer.
        poseStack.pushPose();
        preRender(poseStack, entity, baked, bufferSource, buffer, false, partialTick, packedLight, OverlayTexture.NO_OVERLAY, -1);
        poseStack.popPose();
    }

    /** Reads assets/<namespace>/<path> from the classpath; the game's own namespace is skipped. */
    private static JsonObject load(ResourceLocation id) {
        if (id.namespace().equals("minecraft")) return null;
        String path = "assets/" + id.namespace() + "/" + id.path();
        try (InputStream in = GeoEntityRenderer.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing resource " + id);
            return path.endsWith(".json") ? JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject() : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
