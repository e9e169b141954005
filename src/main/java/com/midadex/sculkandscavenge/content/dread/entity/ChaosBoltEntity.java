/*
 * Defines a gravity-free projectile that cannot be damaged, flies in a straight line and strikes
 * entities it sweeps through on the server. Each tick it checks a box stretched along its current
 * motion, passes valid targets to onHitEntity, then moves and leaves particle trails. onHitEntity
 * deals 8 damage, scaled by the owner's effectiveness when the owner is a ConsumingDreadEntity,
 * and always discards the bolt, so at most one target is struck.
 */
package com.midadex.sculkandscavenge.content.dread.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ChaosBoltEntity extends Projectile {
    public ChaosBoltEntity(EntityType<? extends ChaosBoltEntity> type, Level level) {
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

    @Override
    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // Excludes the shooter and every ConsumingDreadEntity, so bolts never hurt any dread.
        return entity != this.getOwner() && !(entity instanceof ConsumingDreadEntity) && super.canHitEntity(entity);
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 movement = this.getDeltaMovement();
        if (!this.level().isClientSide) {
            // Stretching the box toward the motion and inflating it by 0.25 catches targets the
            // bolt would pass through this tick, since the move below is applied by hand.
            AABB swept = this.getBoundingBox().expandTowards(movement).inflate(0.25);
            for (Entity entity : this.level().getEntities(this, swept, this::canHitEntity)) {
                this.onHitEntity(new EntityHitResult(entity));
                // onHitEntity always discards the bolt, so the loop ends after the first hit.
                if (this.isRemoved()) {
                    return;
                }
            }
        }
        // Position moves by the delta movement with no drag, so speed stays constant. This runs on
        // both the client and the server.
        this.setPos(this.position().add(movement));
        this.level().addParticle(ParticleTypes.PORTAL, this.getX(), this.getY(), this.getZ(), 0.0, 0.0, 0.0);
        this.level().addParticle(ParticleTypes.WITCH, this.getX(), this.getY(), this.getZ(), 0.0, 0.0, 0.0);
        // Lifetime cap: once tickCount passes 70, the bolt is discarded even if it has hit
        // nothing.
        if (this.tickCount > 70) {
            this.discard();
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (this.level() instanceof ServerLevel server) {
            LivingEntity owner = this.getOwner() instanceof LivingEntity living ? living : null;
            float damage = 8.0f;
            if (owner instanceof ConsumingDreadEntity dread) {
                // For example, effectiveness 0.5 gives 4 damage. Any other owner, or none, keeps
                // 8.
                damage *= dread.damageEffectiveness();
            }
            result.getEntity().hurt(server.damageSources().mobProjectile(this, owner), damage);
        }
        this.discard();
    }
}
