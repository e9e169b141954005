/*
 * A straight-flying projectile fired by an Undertaker. Each tick the server first looks for an
 * entity in the box the bullet is about to sweep through. On a hit the bullet deals its owner's
 * attack damage and is removed. Otherwise it steps forward by its stored motion, leaves a trail
 * particle and expires after 41 ticks.
 */
package com.midadex.sculkandscavenge.content.undertaker.entity;

import com.midadex.sculkandscavenge.registry.ModParticles;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps its speed and direction, with no gravity. It is seen only through the SWIRL particle it
 * leaves each tick.
 */
public final class UndertakerBullet extends Projectile {
    /**
     * The trail's colour, passed in the particle's speed arguments: dark red, 0x8B1A1A.
     */
    private static final double RED = 0.545, GREEN = 0.102, BLUE = 0.102;

    public UndertakerBullet(EntityType<? extends UndertakerBullet> type, Level level) {
        super(type, level);
        this.setNoGravity(true);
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

    /**
     * Returns false for every source, so nothing can knock the bullet out of the air.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // Never hits its owner or any other Undertaker.
        return entity != this.getOwner() && !(entity instanceof UndertakerEntity) && super.canHitEntity(entity);
    }

    @Override
    public void tick() {
        // The bullet moves itself below by adding its motion straight to its position, so blocks
        // never stop or slow it.
        super.tick();
        Vec3 movement = this.getDeltaMovement();
        if (!this.level().isClientSide) {
            // The box swept along this tick's movement, widened by 0.25, so the bullet cannot skip
            // past a target between ticks.
            AABB swept = this.getBoundingBox().expandTowards(movement).inflate(0.25);
            // Only the first entity the search returns is hit. Returning here skips that tick's
            // move and particle, since onHitEntity has already discarded the bullet.
            for (Entity entity : this.level().getEntities(this, swept, this::canHitEntity)) {
                this.onHitEntity(new EntityHitResult(entity));
                return;
            }
        }
        this.setPos(this.position().add(movement));
        // Only the client draws this; the call on the server level has no visible effect.
        this.level().addParticle(ModParticles.SWIRL.get(), this.getX(), this.getY(), this.getZ(), RED, GREEN, BLUE);
        // Lives at most 41 ticks, about 37 blocks at 0.9 a tick.
        if (this.tickCount > 40) {
            this.discard();
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // The damage is the living owner's ATTACK_DAMAGE, credited to it; without one it deals none.
        if (this.level() instanceof ServerLevel server && this.getOwner() instanceof LivingEntity owner) {
            result.getEntity().hurt(server.damageSources().mobProjectile(this, owner), (float) owner.getAttributeValue(Attributes.ATTACK_DAMAGE));
        }
        // The bullet is removed on any hit, even one that dealt no damage.
        this.discard();
    }
}
