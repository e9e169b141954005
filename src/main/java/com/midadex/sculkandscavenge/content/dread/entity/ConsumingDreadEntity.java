/*
 * A wolf-based boss mob with a timed aura, an orbiting movement pattern and a red boss bar. Each
 * server AI step advances a 500-tick clock, derives phase 0 (smoke), 1 (charging) or 2 (eruption)
 * and a 0–1 charge, and stores both in synced data so the client-readable getters match the
 * server. The aura tick darkens players, and in eruption it deals magic damage and spawns
 * corruption from the mobs it kills. The movement step then either pins the boss in melee or
 * orbits the target or an idle point. A corruption entity later calls consumeCorruption to grow
 * the base radius and heal the boss.
 */
package com.midadex.sculkandscavenge.content.dread.entity;

import com.midadex.sculkandscavenge.registry.ModEntities;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class ConsumingDreadEntity extends Wolf implements GeoEntity {
    /**
     * Base aura radius, synced so clients can size effects; it starts at START_RADIUS and only
     * consumeCorruption grows it, capped at MAX_RADIUS.
     */
    private static final EntityDataAccessor<Float> AURA_RADIUS =
            SynchedEntityData.defineId(ConsumingDreadEntity.class, EntityDataSerializers.FLOAT);
    /**
     * Phase 0, 1 or 2, rewritten from auraClock every server AI step.
     */
    private static final EntityDataAccessor<Integer> AURA_PHASE =
            SynchedEntityData.defineId(ConsumingDreadEntity.class, EntityDataSerializers.INT);
    /**
     * Charge from 0 to 1 during phase 1, and 1 throughout phase 2; it widens the effective radius
     * and reddens particles.
     */
    private static final EntityDataAccessor<Float> AURA_CHARGE =
            SynchedEntityData.defineId(ConsumingDreadEntity.class, EntityDataSerializers.FLOAT);
    private static final float START_RADIUS = 8.0f;
    private static final float MAX_RADIUS = 18.0f;
    /**
     * Clock ticks 0–359 are phase 0, 360–439 are phase 1 (an 80-tick charge) and 440–499 are phase
     * 2.
     */
    private static final int CYCLE_TICKS = 500;
    private static final int CHARGE_START = 360;
    private static final int ERUPTION_START = 440;

    /**
     * Players are added as they start tracking this entity and removed when they stop, so only
     * nearby players see the bar.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.translatable("entity.sculk_and_scavenge.consuming_dread"), BossEvent.BossBarColor.RED,
            BossEvent.BossBarOverlay.PROGRESS);
    /**
     * Counts 0 to 499 and then wraps; it drives the phase, eruption damage pulses and bolt timing.
     */
    private int auraClock;
    /**
     * Reset to 0 whenever the boss gains or loses a live target; orbit angle, radius breathing,
     * direction flips and idle-point changes all derive from it.
     */
    private int sweepTicks;
    private int meleeCooldown;
    /**
     * Set once the target comes within 3.6 blocks and cleared only beyond 5 blocks, so the boss
     * does not flicker between melee and orbiting.
     */
    private boolean meleePinned;
    /**
     * Centre of the orbit while there is no target; it is saved to NBT.
     */
    private Vec3 idleEye;
    /**
     * Target presence seen on the previous movement tick, used to detect a change.
     */
    private boolean hadSweepTarget;
    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.apex.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.apex.moving");
    private static final RawAnimation RUN = RawAnimation.begin().thenLoop("animation.apex.running");
    private static final RawAnimation HOSTILE_IDLE = RawAnimation.begin().thenLoop("animation.apex.idle_hostile");
    private static final RawAnimation BITE = RawAnimation.begin().thenPlay("animation.apex.attack_lunge");
    /**
     * Also the divisor in damageEffectiveness, so an unmodified attack value gives a multiplier of
     * exactly 1.
     */
    public static final double BASE_ATTACK_DAMAGE = 12.0;

    public ConsumingDreadEntity(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
        this.setPersistenceRequired();
        this.xpReward = 80;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 260.0)
                .add(Attributes.ARMOR, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.28)
                .add(Attributes.ATTACK_DAMAGE, BASE_ATTACK_DAMAGE)
                .add(Attributes.ATTACK_KNOCKBACK, 1.2)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.7)
                .add(Attributes.FOLLOW_RANGE, 42.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults are radius 8, phase 0 and charge 0.
        builder.define(AURA_RADIUS, START_RADIUS);
        builder.define(AURA_PHASE, 0);
        builder.define(AURA_CHARGE, 0.0f);
    }

    /**
     * super is not called, so none of Wolf's goals are registered; with no melee goal, attacks
     * happen only in tickHurricaneMovement.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 24.0f));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        auraClock = (auraClock + 1) % CYCLE_TICKS;
        // Example: clock 400 gives phase 1 with charge (400 − 360) / 80 = 0.5; clock 450 gives
        // phase 2 with charge 1.
        int phase = auraClock >= ERUPTION_START ? 2 : auraClock >= CHARGE_START ? 1 : 0;
        this.entityData.set(AURA_PHASE, phase);
        this.entityData.set(AURA_CHARGE, phase == 1
                ? Mth.clamp((auraClock - CHARGE_START) / 80.0f, 0.0f, 1.0f) : phase == 2 ? 1.0f : 0.0f);
        // The aura runs before movement, so it uses this tick's phase and charge.
        serverAuraTick(phase);
        tickHurricaneMovement();
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());
    }

    /**
     * Chooses between standing to bite and orbiting, and issues a navigation target at most every
     * 8 ticks unless the previous path has finished.
     */
    private void tickHurricaneMovement() {
        LivingEntity target = this.getTarget();
        boolean hasTarget = target != null && target.isAlive();
        if (hasTarget != hadSweepTarget) {
            hadSweepTarget = hasTarget;
            sweepTicks = 0;
            meleePinned = false;
            if (!hasTarget) {
                idleEye = this.position();
            }
        }
        sweepTicks++;
        if (meleeCooldown > 0) {
            meleeCooldown--;
        }

        if (hasTarget) {
            double distanceSqr = this.distanceToSqr(target);
            // 12.96 is 3.6 squared; entering below 3.6 blocks and leaving at 5 blocks gives
            // hysteresis, and the aggressive flag selects the run animation.
            if (!meleePinned && distanceSqr <= 12.96) {
                meleePinned = true;
                this.setAggressive(true);
            } else if (meleePinned && distanceSqr >= 5.0 * 5.0) {
                meleePinned = false;
                this.setAggressive(false);
            }
            if (meleePinned) {
                this.getNavigation().stop();
                // Keeps vertical motion so gravity and jumping still apply while horizontal drift
                // is cancelled.
                this.setDeltaMovement(this.getDeltaMovement().multiply(0.0, 1.0, 0.0));
                this.getLookControl().setLookAt(target, 35.0f, 35.0f);
                // A bite needs 4 blocks or less, an elapsed 24-tick cooldown and line of sight;
                // between 4 and 5 blocks the boss stays pinned and only turns to face the target.
                if (distanceSqr <= 4.0 * 4.0 && meleeCooldown <= 0 && this.hasLineOfSight(target)) {
                    this.doHurtTarget(target);
                    meleeCooldown = 24;
                }
                // Pinned ticks skip the orbit step entirely.
                return;
            }
        } else {
            if (idleEye == null) {
                idleEye = this.position();
            }
            // sweepTicks is incremented before this check, so the first new idle point comes at
            // tick 360 and then every 360 ticks; the new point is 7 blocks from the boss's current
            // position in a random direction.
            if (sweepTicks % 360 == 0) {
                double driftAngle = random.nextDouble() * Math.PI * 2.0;
                idleEye = this.position().add(Math.cos(driftAngle) * 7.0, 0.0, Math.sin(driftAngle) * 7.0);
            }
        }
        // Re-pathing every tick would thrash navigation, so a new destination is issued only on
        // every eighth tick or once the current path is done.
        if (sweepTicks % 8 != 0 && !this.getNavigation().isDone()) {
            return;
        }

        // Circle the target (or the idle point), reversing direction every 420 ticks
        Vec3 eye = hasTarget ? target.position() : idleEye;
        // Example: sweepTicks 0–419 orbits with direction +1, 420–839 with −1, and so on.
        double direction = ((sweepTicks / 420) & 1) == 0 ? 1.0 : -1.0;
        // Example with a target at sweepTicks 100: angle = 100 × 0.045 = 4.5 rad; idle orbits turn
        // more slowly at 0.032 rad per tick.
        double angle = direction * sweepTicks * (hasTarget ? 0.045 : 0.032);
        // The radius oscillates between 7.5 and 12.5 blocks around a target and between 5.5 and
        // 10.5 around the idle point.
        double breathingRadius = (hasTarget ? 10.0 : 8.0) + Math.sin(sweepTicks * 0.018) * 2.5;
        // Offsetting by 0.72 rad in the travel direction keeps the destination ahead of the boss
        // on the circle, so it keeps moving instead of stopping at its current point.
        double lead = direction * 0.72;
        double x = eye.x + Math.cos(angle + lead) * breathingRadius;
        double z = eye.z + Math.sin(angle + lead) * breathingRadius;
        this.getNavigation().moveTo(x, eye.y, z, hasTarget ? 1.6 : 1.2);
    }

    private void serverAuraTick(int phase) {
        if (!(this.level() instanceof ServerLevel server)) {
            return;
        }

        float radius = getAuraRadius();
        // The box is flattened vertically to 0.55 of the radius; the predicate below then trims
        // its corners to a true sphere of the radius.
        AABB area = this.getBoundingBox().inflate(radius, radius * 0.55, radius);
        for (LivingEntity living : server.getEntitiesOfClass(LivingEntity.class, area,
                entity -> entity != this && entity.isAlive() && entity.distanceToSqr(this) <= radius * radius)) {
            if (living instanceof ServerPlayer) {
                // A 35-tick ambient Darkness with no particles is reapplied every tick while a
                // player is inside, so it lapses shortly after they leave.
                living.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 35, 0, true, false));
            }
            // Pulses fall on clock ticks 440, 450 … 490: six hits per cycle of 5 ×
            // damageEffectiveness.
            if (phase == 2 && auraClock % 10 == 0) {
                // Only a mob alive before this hit and dead after it spawns corruption; players
                // are not Mob and never do.
                boolean aliveBefore = living.isAlive();
                living.hurt(server.damageSources().indirectMagic(this, this), 5.0f * damageEffectiveness());
                if (aliveBefore && !living.isAlive() && living instanceof Mob) {
                    spawnCorruption(living);
                }
            }
        }

        // Example: radius 8 gives 12 smoke particles in phase 0 and 36 red ones in phases 1 and 2.
        int particles = Mth.ceil(radius * (phase == 0 ? 1.5f : 4.5f));
        for (int i = 0; i < particles; i++) {
            double angle = random.nextDouble() * Math.PI * 2.0;
            // The square root spreads points evenly over the disc's area instead of crowding them
            // near the centre.
            double distance = Math.sqrt(random.nextDouble()) * radius;
            double x = this.getX() + Math.cos(angle) * distance;
            double z = this.getZ() + Math.sin(angle) * distance;
            double y = this.getY() + random.nextDouble() * 2.2;
            if (phase == 0) {
                server.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 1, 0.05, 0.08, 0.05, 0.0);
            } else {
                float charge = getAuraCharge();
                DustParticleOptions thickRed = new DustParticleOptions(
                        new Vector3f(0.75f + charge * 0.25f, 0.015f, 0.010f), 2.5f);
                server.sendParticles(thickRed, x, y, z, 2, 0.16, 0.18, 0.16, 0.015);
                // True for i = 0, 1, 4, 5, 8, …, so half of the points also get a flame.
                if ((i & 2) == 0) {
                    server.sendParticles(ParticleTypes.FLAME, x, y, z, 1, 0.04, 0.06, 0.04, 0.0);
                }
            }
        }

        LivingEntity target = this.getTarget();
        // Checked at clock 0, 55, … 495, ten chances per cycle, each firing with 70% probability.
        if (target != null && target.isAlive() && auraClock % 55 == 0 && random.nextFloat() < 0.7f) {
            fireChaosBolt(target, radius);
        }
    }

    /**
     * Example: an attack damage of 18 gives 18 / 12 = 1.5, so each eruption pulse deals 7.5.
     */
    public float damageEffectiveness() {
        return (float) (this.getAttributeValue(Attributes.ATTACK_DAMAGE) / BASE_ATTACK_DAMAGE);
    }

    private void fireChaosBolt(LivingEntity target, float radius) {
        double angle = random.nextDouble() * Math.PI * 2.0;
        // The bolt starts at a random point on the aura's circle, 1 to 3 blocks above the boss's
        // feet.
        Vec3 start = this.position().add(Math.cos(angle) * radius, 1.0 + random.nextDouble() * 2.0, Math.sin(angle) * radius);
        ChaosBoltEntity bolt = ModEntities.CHAOS_BOLT.get().create(this.level());
        if (bolt == null) {
            return;
        }
        bolt.setOwner(this);
        bolt.setPos(start);
        // Aimed at the target's eye position at 0.48 blocks per tick.
        bolt.setDeltaMovement(target.getEyePosition().subtract(start).normalize().scale(0.48));
        this.level().addFreshEntity(bolt);
    }

    private void spawnCorruption(LivingEntity victim) {
        // If creation returns null, no corruption is spawned.
        CorruptionEntity corruption = ModEntities.CORRUPTION.get().create(this.level());
        if (corruption == null) {
            return;
        }
        // Links by the boss's UUID so the corruption can find it later.
        corruption.setDread(this);
        corruption.setPos(victim.position().add(0.0, 0.4, 0.0));
        corruption.setDeltaMovement(0.0, 0.18, 0.0);
        this.level().addFreshEntity(corruption);
    }

    public void consumeCorruption() {
        // Each call adds 0.75 to the base radius up to 18, and heals 8; from 8, fourteen calls
        // reach the cap (8 + 13 × 0.75 = 17.75, then 18).
        this.entityData.set(AURA_RADIUS, Math.min(MAX_RADIUS, this.getAuraRadius() + 0.75f));
        this.heal(8.0f);
    }

    /**
     * The effective radius, used for the aura area, particles and bolt spawn ring; in phases 1 and
     * 2 it adds up to 2.5, e.g. base 8 at full charge gives 10.5.
     */
    public float getAuraRadius() {
        float base = this.entityData.get(AURA_RADIUS);
        if (this.entityData.get(AURA_PHASE) != 0) {
            return base + getAuraCharge() * 2.5f;
        }
        return base;
    }

    public int getAuraPhase() {
        return this.entityData.get(AURA_PHASE);
    }

    public float getAuraCharge() {
        return this.entityData.get(AURA_CHARGE);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // No item counts as food, so wolf feeding and breeding by item never apply.
        return false;
    }

    /** A boss: no bone tames it, and no other wolf interaction applies. */
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hit = super.doHurtTarget(target);
        // The bite is triggered only on the server and only on a hit; it plays on the "locomotion"
        // controller's "bite" trigger registered below.
        if (hit && !this.level().isClientSide) {
            this.triggerAnim("locomotion", "bite");
        }
        return hit;
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        this.bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        this.bossEvent.removePlayer(player);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        // Phase and charge are not saved; the next AI step recomputes them from the restored
        // auraClock.
        super.addAdditionalSaveData(tag);
        tag.putInt("AuraClock", auraClock);
        tag.putFloat("AuraRadius", this.entityData.get(AURA_RADIUS));
        tag.putInt("SweepTicks", sweepTicks);
        if (idleEye != null) {
            tag.putDouble("IdleEyeX", idleEye.x);
            tag.putDouble("IdleEyeY", idleEye.y);
            tag.putDouble("IdleEyeZ", idleEye.z);
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        auraClock = tag.getInt("AuraClock");
        // A tag without AuraRadius keeps the defined default of 8.
        if (tag.contains("AuraRadius")) {
            this.entityData.set(AURA_RADIUS, tag.getFloat("AuraRadius"));
        }
        sweepTicks = tag.getInt("SweepTicks");
        if (tag.contains("IdleEyeX")) {
            idleEye = new Vec3(tag.getDouble("IdleEyeX"), tag.getDouble("IdleEyeY"), tag.getDouble("IdleEyeZ"));
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with a 3-tick transition: moving plays run while aggressive
        // (melee-pinned), otherwise walk; standing plays the hostile idle while any target is set.
        controllers.add(new AnimationController<>(this, "locomotion", 3, state -> {
            if (state.isMoving()) {
                state.setAndContinue(this.isAggressive() ? RUN : WALK);
            } else {
                state.setAndContinue(this.getTarget() != null ? HOSTILE_IDLE : IDLE);
            }
            return PlayState.CONTINUE;
        }).triggerableAnim("bite", BITE));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }
}
