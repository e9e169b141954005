/*
 * A straight-flying damaging projectile. Each tick the server first looks for a target along the
 * path of the coming move. It hits the first entity it finds and stops there. Otherwise the bolt
 * moves by its unchanged velocity and trails particles. A hit deals damage credited to the living
 * owner and adds Hunger, then removes the bolt, and so does reaching its age limit. It cannot be
 * hurt and saves no fields of its own.
 */
package com.midadex.sculkandscavenge.content.famine.entity;

import net.minecraft.core.particles.DustParticleOptions;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Fired in pairs by the Omen. Keeps its speed and direction, with no gravity, and is seen only
 * through the particles it leaves each tick.
 */
public final class FamineBoltEntity extends Projectile {
    /**
     * The same withered yellow as the Omen's tether.
     */
    private static final DustParticleOptions TRAIL = new DustParticleOptions(new Vector3f(0.62F, 0.55F, 0.22F), 1.0F);

    public FamineBoltEntity(EntityType<? extends FamineBoltEntity> type, Level level) {
        super(type, level);
        // With no gravity and nothing that changes the velocity, each tick's move is exactly the
        // velocity it was given.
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
        // Never hits its owner or any Omen.
        return entity != this.getOwner() && !(entity instanceof OmenOfFamineEntity) && super.canHitEntity(entity);
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 movement = this.getDeltaMovement();
        if (!this.level().isClientSide) {
            // The box swept along this tick's movement, widened by 0.25, so a fast bolt cannot
            // pass through a target between ticks.
            AABB swept = this.getBoundingBox().expandTowards(movement).inflate(0.25);
            // Only the first match is hit. onHitEntity discards the bolt and the return skips this
            // tick's move, so the bolt never steps into its target.
            for (Entity entity : this.level().getEntities(this, swept, this::canHitEntity)) {
                this.onHitEntity(new EntityHitResult(entity));
                return;
            }
        }
        // Without a hit, and always on the client, the bolt moves the full velocity with no drag.
        this.setPos(this.position().add(movement));
        this.level().addParticle(TRAIL, this.getX(), this.getY(), this.getZ(), 0.0, 0.0, 0.0);
        this.level().addParticle(ParticleTypes.ASH, this.getX(), this.getY(), this.getZ(), 0.0, 0.0, 0.0);
        // Lives at most 61 ticks, about 44 blocks at 0.72 a tick.
        if (this.tickCount > 60) {
            this.discard();
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (this.level() instanceof ServerLevel server) {
            // A missing owner, or one that is not living, leaves the damage with no living
            // attacker and credits it to the bolt alone.
            LivingEntity owner = this.getOwner() instanceof LivingEntity living ? living : null;
            // 6 damage, and Hunger II for 100 ticks (5 s).
            result.getEntity().hurt(server.damageSources().mobProjectile(this, owner), 6.0f);
            // Any hit entity takes the damage, but only a living one can take the effect. The 1 is
            // the amplifier, which is Hunger II.
            if (result.getEntity() instanceof LivingEntity living) {
                living.addEffect(new MobEffectInstance(MobEffects.HUNGER, 100, 1));
            }
        }
        // Runs on both sides, after a hit whether or not damage was dealt.
        this.discard();
    }
}
