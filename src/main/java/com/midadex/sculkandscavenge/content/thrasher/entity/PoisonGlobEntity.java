/*
 * Runs a poison spit projectile that moves itself in tick. Each tick it adds gravity and drag, and
 * the server sweeps the step for entities and then for blocks before the glob moves. An entity hit
 * deals damage and poison and then splashes, and a block hit only splashes. Either way the glob is
 * removed, and it also expires on its own after 120 ticks. ThrasherEntity launches it and sets
 * itself as owner, and canHitEntity then excludes that owner.
 */
package com.midadex.sculkandscavenge.content.thrasher.entity;

import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class PoisonGlobEntity extends Projectile {
    public PoisonGlobEntity(EntityType<? extends PoisonGlobEntity> type, Level level) {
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
        // Returning false makes the glob immune to all damage, so it cannot be shot down.
        return false;
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // Neither the owner nor any Thrasher can be struck, so globs pass through the boss that
        // fired them and others of its kind.
        return entity != this.getOwner() && !(entity instanceof ThrasherEntity) && super.canHitEntity(entity);
    }

    @Override
    public void tick() {
        super.tick();
        // Gravity is added before drag. From a level launch at 0.62, one tick gives (0.62, -0.015)
        // scaled by 0.995, about (0.617, -0.0149).
        Vec3 motion = this.getDeltaMovement().add(0.0, -0.015, 0.0).scale(0.995);
        Vec3 next = this.position().add(motion);
        // Collision is decided only on the server. The client just moves the glob along the same
        // curve and draws its trail.
        if (!this.level().isClientSide) {
            // The box covers the whole step plus a quarter-block margin, so a fast glob cannot
            // skip over a thin target between ticks.
            AABB sweep = this.getBoundingBox().expandTowards(motion).inflate(0.25);
            // Only the first entity found is hit. Returning at once skips this tick's move and the
            // block test.
            for (Entity entity : this.level().getEntities(this, sweep, this::canHitEntity)) {
                this.hit(new EntityHitResult(entity));
                return;
            }
            // Blocks are traced along the exact step using collision shapes and ignoring fluids,
            // so water does not stop the glob.
            HitResult block = this.level().clip(new ClipContext(this.position(), next, ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE, this));
            if (block.getType() == HitResult.Type.BLOCK) {
                this.splash();
                return;
            }
        }
        this.setDeltaMovement(motion);
        this.setPos(next);
        // Level.addParticle does nothing on the server, so these trail particles appear only on
        // clients.
        this.level().addParticle(ParticleTypes.ITEM_SLIME, this.getX(), this.getY(), this.getZ(), 0.0, 0.0, 0.0);
        this.level().addParticle(ParticleTypes.SPORE_BLOSSOM_AIR, this.getX(), this.getY(), this.getZ(), 0.0, 0.0, 0.0);
        // This check runs after the move, so a glob that hits nothing lives 121 ticks.
        if (this.tickCount > 120) this.discard();
    }

    private void hit(EntityHitResult result) {
        if (this.level() instanceof ServerLevel level && result.getEntity() instanceof LivingEntity living) {
            // Deals 7 damage, credited to the owner when it is a living entity, then Poison at
            // amplifier 1 for 100 ticks. Non-living entities take nothing but still stop the glob.
            living.hurt(level.damageSources().mobProjectile(this, this.getOwner() instanceof LivingEntity owner ? owner : null), 7.0F);
            living.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 1));
        }
        this.splash();
    }

    private void splash() {
        if (this.level() instanceof ServerLevel level) {
            // Twenty slime particles are sent from the server to nearby clients before the glob is
            // discarded.
            level.sendParticles(ParticleTypes.ITEM_SLIME, this.getX(), this.getY(), this.getZ(), 20, 0.45, 0.25, 0.45, 0.08);
        }
        this.discard();
    }
}
