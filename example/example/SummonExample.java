// Example: the host's part. Starts the mod as NeoForge would on a client, prints what its
// registers hold, summons the entity type named on the command line in front of a player on a
// grass floor, ticks the level and draws the entity once at the end.
// Usage: SummonExample <entity type, e.g. consuming_dread> <ticks>
package example;

import com.midadex.sculkandscavenge.neoforge.SculkAndScavengeNeoForge;
import com.midadex.sculkandscavenge.registry.*;
import com.mojang.blaze3d.vertex.*;
import dev.architectury.registry.client.level.entity.EntityRendererRegistry;
import dev.architectury.registry.registries.*;
import java.util.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import org.joml.Matrix4f;
import software.bernie.geckolib.animatable.GeoEntity;

public final class SummonExample {
    public static void main(String[] args) {
        // The name is matched against the path part of each entity type's id. It is undertaker
        // when no argument is given.
        String name = args.length > 0 ? args[0] : "undertaker";
        // Defaults to 200 ticks, ten seconds at 20 a second. A non-numeric value makes parseInt
        // throw, and zero or less skips the tick loop.
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 200;
        // Runs the mod's client-side setup before anything below reads a register, the tab or a
        // renderer provider.
        new SculkAndScavengeNeoForge(Dist.CLIENT);
        // Prints every entry's id, register by register, in the order each register yields them.
        for (DeferredRegister<?> register : List.of(ModEntities.ENTITY_TYPES, ModItems.ITEMS, ModCreativeTabs.TABS, ModParticles.PARTICLE_TYPES))
            for (RegistrySupplier<?> entry : register) System.out.println("registered " + entry.getId());
        // idOf prints ? for an icon item that is not one of the mod's own.
        System.out.println("tab " + ModCreativeTabs.MAIN_TAB.get().getDisplayName().getString() + ", icon " + idOf(ModCreativeTabs.MAIN_TAB.get().getIconItem()));
        for (ItemStack stack : ModCreativeTabs.MAIN_TAB.get().getDisplayItems()) System.out.println("  " + idOf(stack));

        ServerLevel level = new ServerLevel();
        // A 65 by 65 grass floor at y 0, from -32 to 32 on both axes, so things placed at y 1
        // stand on it.
        for (int x = -32; x <= 32; x++) for (int z = -32; z <= 32; z++) level.setBlockAndUpdate(new BlockPos(x, 0, z), Blocks.GRASS_BLOCK.defaultBlockState());
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(0, 1, 0);
        // Ten times the game's 20 health, so a run lasts long enough to show a boss's whole cycle.
        player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(200);
        // Set after raising the maximum, since health is capped at the current maximum.
        player.setHealth(200);
        // Six blocks along +z, which a yaw of 0 faces; the pitch looks at the entity's feet.
        player.setXRot((float) Math.toDegrees(Math.atan2(player.getEyeHeight(), 6)));
        level.addFreshEntity(player);
        RegistrySupplier<EntityType<?>> type = null;
        // A full scan with no break, so if two paths matched the later one would win. type stays
        // null when none matches.
        for (RegistrySupplier<EntityType<?>> entry : ModEntities.ENTITY_TYPES) if (entry.getId().path().equals(name)) type = entry;
        // A name with no match throws here, with that name in the message, before create is
        // reached.
        Entity entity = Objects.requireNonNull(type, "no entity type " + name).get().create(level);
        entity.setPos(0, 1, 6);
        level.addFreshEntity(entity);

        for (int tick = 1; tick <= ticks; tick++) {
            level.tick();
            // Reports once a second, at ticks 20, 40 and so on, so a run shorter than 20 ticks
            // prints nothing here.
            if (tick % 20 != 0) continue;
            System.out.printf("tick %d: player health %.1f, effects %s%n", tick, player.getHealth(), player.getActiveEffects());
            // Every entity within 64 blocks of the player's box except the player, with its
            // position and whatever describe adds.
            for (Entity e : level.getEntitiesOfClass(Entity.class, player.getBoundingBox().inflate(64)))
                if (e != player) System.out.println("  " + e.getType() + " at " + e.position() + describe(e));
        }

        // Counts vertices per render type. The LinkedHashMap keeps the types in the order the
        // renderer first asked for them.
        Map<RenderType, int[]> drawn = new LinkedHashMap<>();
        @SuppressWarnings("unchecked")
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) EntityRendererRegistry.PROVIDERS.get(type).create(new EntityRendererProvider.Context());
        renderer.render(entity, 0, 0, new PoseStack(), renderType -> {
            // A one-element array serves as a counter the inner class can change, and a render
            // type asked for twice shares one counter.
            int[] vertices = drawn.computeIfAbsent(renderType, t -> new int[1]);
            return new VertexConsumer() {
                // Each vertex adds one to this render type's count, and the consumer returns
                // itself so chained calls keep working.
                @Override public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) { vertices[0]++; return this; }
            };
        }, 15728880);
        System.out.println("drawn by " + renderer.getClass().getSimpleName() + ": " + drawn.size() + " buffers taken");
        drawn.forEach((renderType, vertices) -> System.out.println("  " + renderType + ": " + vertices[0] + " vertices"));
    }

    /** A living entity's health, and the animations an animated one last triggered. */
    private static String describe(Entity entity) {
        // A non-living entity gets no health text, so one that is neither living nor animated
        // gives an empty string.
        String text = entity instanceof LivingEntity living ? ", health " + living.getHealth() : "";
        // The manager is found by the entity's numeric id. Controllers with no triggered animation
        // add nothing.
        if (entity instanceof GeoEntity animated)
            for (var controller : animated.getAnimatableInstanceCache().getManagerForId(entity.getId()).getAnimationControllers().values())
                if (controller.getTriggeredAnimation() != null) text += ", triggered " + controller.getTriggeredAnimation();
        return text;
    }

    private static String idOf(ItemStack stack) {
        // Matches by item identity against the mod's own items only, so any other item comes back
        // as ?.
        for (RegistrySupplier<?> entry : ModItems.ITEMS) if (entry.get() == stack.getItem()) return entry.getId().toString();
        return "?";
    }
}
