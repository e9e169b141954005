/*
 * A GeckoLib-animated projectile that drifts in a straight line with no gravity or block
 * collision. Each server tick it hurts every living entity in the box swept by its coming move
 * that it has not hurt before. It remembers their UUIDs in struck, then moves by its velocity and
 * discards itself after its age limit. Hits never stop it, and it cannot be hurt.
 */
package com.midadex.sculkandscavenge.content.famine.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A tall apparition the Omen projects. It keeps its speed and heading, passes through blocks and
 * entities, and hurts each living entity it passes through once.
 */
public final class FamineSpecterEntity extends Projectile implements GeoEntity {
    /**
     * Loops for as long as the specter exists, through the drift controller.
     */
    private static final RawAnimation DRIFT = RawAnimation.begin().thenLoop("animation.famine_specter.drift");
    /**
     * GeckoLib's per-entity animation state, handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Everything already hurt. Not saved, so a reloaded specter may strike again.
     */
    private final Set<UUID> struck = new HashSet<>();

    public FamineSpecterEntity(EntityType<? extends FamineSpecterEntity> type, Level level) {
        super(type, level);
        this.setNoGravity(true);
        // noPhysics lets it pass through blocks. Its position is set directly each tick anyway.
        this.noPhysics = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Always refuses damage, so nothing can stop it early.
        return false;
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // Never its owner, an Omen or another specter.
        return entity != this.getOwner() && !(entity instanceof OmenOfFamineEntity) && !(entity instanceof FamineSpecterEntity) && super.canHitEntity(entity);
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 movement = this.getDeltaMovement();
        if (this.level() instanceof ServerLevel server) {
            // The box covers its current box and the full move to the next position, so nothing
            // between the two is skipped. Only living entities are gathered, so items and other
            // projectiles are never touched.
            for (LivingEntity living : server.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().expandTowards(movement), this::canHitEntity)) {
                // 5 damage and Hunger II for 160 ticks (8 s), once per entity.
                if (this.struck.add(living.getUUID())) {
                    // The damage is credited to the specter and its owner, and the owner may be
                    // null.
                    living.hurt(server.damageSources().indirectMagic(this, this.getOwner()), 5.0f);
                    living.addEffect(new MobEffectInstance(MobEffects.HUNGER, 160, 1));
                }
            }
        }
        // Moves even after hurting someone, since a hit never ends its flight.
        this.setPos(this.position().add(movement));
        // Lives at most 41 ticks, about 32 blocks at 0.78 a tick.
        if (this.tickCount > 40) {
            this.discard();
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition of 0 ticks, so the drift loop starts without blending.
        controllers.add(new AnimationController<>(this, "drift", 0, state -> state.setAndContinue(DRIFT)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
