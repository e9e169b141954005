/*
 * Test host shared by every test: touching the class builds the mod once on a client dist, and its
 * static helpers make a stone-floored ServerLevel, a ClientLevel, players with 1000 health,
 * spawned entities and a set number of ticks. Tests read results back through all(), triggered()
 * and render(); render() looks up the provider the mod registered for an entity's type, draws once
 * and counts vertices per render type.
 */
package com.midadex.sculkandscavenge;

import com.midadex.sculkandscavenge.neoforge.SculkAndScavengeNeoForge;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.architectury.registry.client.level.entity.EntityRendererRegistry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;

import org.joml.Matrix4f;

import software.bernie.geckolib.animatable.GeoEntity;

/** The host's side for the tests: the mod started once as on a client, a floored level, players. */
final class TestWorld {
    static {
        // Runs once per JVM, on the first use of any TestWorld member; the entry's registrations
        // fill the renderer and particle provider maps that StartTest and render() read.
        new SculkAndScavengeNeoForge(Dist.CLIENT);
    }

    private TestWorld() {}

    /** A server level with a stone floor whose top is y = 1, 24 blocks around the origin. */
    static ServerLevel level() {
        ServerLevel level = new ServerLevel();
        // x and z each run from -24 to 24 inclusive, so the floor is 49 by 49, or 2401 stone
        // blocks at y = 0, and a standing entity rests at y = 1.
        for (int x = -24; x <= 24; x++) for (int z = -24; z <= 24; z++) level.setBlockAndUpdate(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState());
        return level;
    }

    static ClientLevel clientLevel() {
        return new ClientLevel();
    }

    /** A player on the floor with 1000 health, so that damage can be read off it. */
    static ServerPlayer player(ServerLevel level, double x, double z) {
        ServerPlayer player = new ServerPlayer(level);
        // Max health is raised before setHealth because the game clamps health to the current
        // maximum; in the other order the 1000 would be cut down and damage could not be read as
        // 1000 minus health.
        player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
        player.setHealth(1000);
        player.setPos(x, 1, z);
        level.addFreshEntity(player);
        return player;
    }

    static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    static <T extends Entity> List<T> all(Level level, Class<T> type) {
        // Only entities inside x and z from -100 to 100 and y from -100 to 400 are found, so
        // anything that leaves this box drops out of the count.
        return level.getEntitiesOfClass(type, new AABB(-100, -100, -100, 100, 400, 100));
    }

    static String triggered(GeoEntity entity, String controller) {
        return entity.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get(controller).getTriggeredAnimation();
    }

    /** Draws the entity once through the renderer registered for its type: vertices per buffer taken. */
    @SuppressWarnings("unchecked")
    static Map<RenderType, Integer> render(Entity entity) {
        // Matches each supplier's current value against the entity's type by identity; a type with
        // no registered renderer makes orElseThrow fail the test.
        EntityRendererProvider<?> provider = EntityRendererRegistry.PROVIDERS.entrySet().stream()
                .filter(e -> e.getKey().get() == entity.getType()).findFirst().orElseThrow().getValue();
        // Keeps buffers in the order the renderer first asks for them; the light passed below
        // equals LightTexture.FULL_BRIGHT.
        Map<RenderType, Integer> drawn = new LinkedHashMap<>();
        ((EntityRenderer<Entity>) provider.create(new EntityRendererProvider.Context())).render(entity, 0, 0, new PoseStack(), type -> {
            drawn.putIfAbsent(type, 0);
            return new VertexConsumer() {
                @Override
                public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
                    // Each addVertex counts one, so a quad drawn into a buffer adds 4; colour, UV,
                    // light and normal calls fall to VertexConsumer's do-nothing defaults.
                    drawn.merge(type, 1, Integer::sum);
                    return this;
                }
            };
        }, 15728880);
        return drawn;
    }
}
