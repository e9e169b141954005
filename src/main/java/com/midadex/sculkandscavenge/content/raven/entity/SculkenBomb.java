/*
 * A gravity-driven bomb. Each server tick it first checks for a hittable entity along the coming
 * move, then for a block. Either one makes it burst, and otherwise it falls on with drag and
 * leaves an AREA particle. burst hurts every living entity within RADIUS for the owner's attack
 * damage. It then sends a ring of AREA particles at RADIUS and removes the bomb. The bomb cannot
 * be hurt and saves no fields of its own.
 */
package com.midadex.sculkandscavenge.content.raven.entity;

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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Falls with gravity and bursts when it touches a living entity or lands on a block. Only the
 * server checks for hits; it is seen only through the AREA particles it spawns.
 */
public final class SculkenBomb extends Projectile {
    /**
     * Used both for the damage sphere and the ring of particles, so what is drawn matches what is
     * hit.
     */
    private static final double RADIUS = 3.0;
    /**
     * The particles' colour, passed in their speed arguments: sculk teal, 0x6FD8C8.
     */
    private static final double RED = 0.435, GREEN = 0.847, BLUE = 0.784;

    public SculkenBomb(EntityType<? extends SculkenBomb> type, Level level) {
        super(type, level);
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
        // Always refuses damage, so it cannot be shot down.
        return false;
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // Passes through its owner and every raven.
        return entity != this.getOwner() && !(entity instanceof SculkenRavenEntity) && super.canHitEntity(entity);
    }

    @Override
    public void tick() {
        super.tick();
        // Gravity of 0.04 per tick, then 2% drag.
        Vec3 motion = this.getDeltaMovement().add(0.0, -0.04, 0.0).scale(0.98);
        Vec3 next = this.position().add(motion);
        if (!this.level().isClientSide) {
            // Entities are checked before blocks, so a target standing on the landing spot takes
            // the hit first. The box covers the whole move.
            if (!this.level().getEntities(this, this.getBoundingBox().expandTowards(motion), this::canHitEntity).isEmpty()) {
                this.burst();
                return;
            }
            // The trace runs from the current to the next position against collision shapes and
            // ignores fluids, so water does not stop the bomb.
            HitResult block = this.level().clip(new ClipContext(this.position(), next, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            if (block.getType() == HitResult.Type.BLOCK) {
                // Moves to the exact impact point first, so the burst is centred where it struck.
                this.setPos(block.getLocation());
                this.burst();
                return;
            }
        }
        // The new velocity is kept only when the bomb does not burst. The client, which does no
        // checks, always gets here.
        this.setDeltaMovement(motion);
        this.setPos(next);
        this.level().addParticle(ModParticles.AREA.get(), this.getX(), this.getY(), this.getZ(), RED, GREEN, BLUE);
        // Lifetime cap of 200 ticks (10 s) for bombs that never land.
        if (this.tickCount > 200) {
            this.discard();
        }
    }

    /**
     * Called only from the server branch of tick. The discard runs even when there is no owner and
     * so no damage.
     */
    private void burst() {
        if (this.level() instanceof ServerLevel server) {
            // The damage is the living owner's ATTACK_DAMAGE, credited to it; without one it deals
            // none. Everything living within RADIUS of the bomb is hit, but not the owner or ravens.
            if (this.getOwner() instanceof LivingEntity owner) {
                float damage = (float) owner.getAttributeValue(Attributes.ATTACK_DAMAGE);
                for (LivingEntity living : server.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(RADIUS), entity ->
                        entity != owner && !(entity instanceof SculkenRavenEntity) && entity.isAlive() && entity.distanceToSqr(this) <= RADIUS * RADIUS)) {
                    // With a raven as owner the damage is 4, its ATTACK_DAMAGE, for everyone in
                    // range.
                    living.hurt(server.damageSources().mobProjectile(this, owner), damage);
                }
            }
            // 24 particles, one every 15 degrees around the radius. A count of 0 makes the three
            // offsets the particle's speed, which carries its colour.
            for (int i = 0; i < 24; i++) {
                // For example, i = 6 gives π/2, a point 3 blocks along +z. The 0.2 lifts the ring
                // off the floor.
                double angle = Math.PI * 2.0 * i / 24;
                server.sendParticles(ModParticles.AREA.get(), this.getX() + Math.cos(angle) * RADIUS, this.getY() + 0.2,
                        this.getZ() + Math.sin(angle) * RADIUS, 0, RED, GREEN, BLUE, 1.0);
            }
        }
        this.discard();
    }
}
