/*
 * Runs a six-state boss that stays buried until a player stares at its spot. It then cycles
 * through erupting, standing exposed, slamming, lying vulnerable, and burrowing to resurface under
 * its target. customServerAiStep advances a synced state and a synced tick counter every server
 * tick. enter switches state, resets the counter, reshapes the hitbox through applyPosture and
 * fires one-shot animations. On clients, onSyncedDataUpdated reapplies the posture and the
 * GeckoLib controllers choose loops from the state. A boss bar shows only while the boss is above
 * ground, and damage is refused underground and raised while vulnerable.
 */
package com.midadex.sculkandscavenge.content.thrasher.entity;

import com.midadex.sculkandscavenge.registry.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class ThrasherEntity extends Monster implements GeoEntity {
    /**
     * State codes stored in the synced STATE value. enter, applyPosture, isUnderground and the
     * animation controller all switch on these numbers.
     */
    public static final int DORMANT = 0;
    public static final int ERUPTING = 1;
    public static final int EXPOSED = 2;
    public static final int SLAMMING = 3;
    public static final int VULNERABLE = 4;
    public static final int BURROWED = 5;
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.defineId(ThrasherEntity.class, EntityDataSerializers.INT);
    /**
     * Ticks spent in the current state. The server counts it up and enter resets it to 0, and each
     * phase fires its events at fixed counts of it.
     */
    private static final EntityDataAccessor<Integer> STATE_TIME = SynchedEntityData.defineId(ThrasherEntity.class, EntityDataSerializers.INT);
    /**
     * Hitbox sizes as width by height: a flat 0.8 by 0.25 patch when buried, a 3 by 6.5 column
     * when standing, and a 9.5 wide, 1.45 tall slab while slamming or vulnerable.
     */
    private static final EntityDimensions UNDERGROUND_DIMENSIONS = EntityDimensions.scalable(0.8F, 0.25F);
    private static final EntityDimensions EXPOSED_DIMENSIONS = EntityDimensions.scalable(3.0F, 6.5F);
    private static final EntityDimensions SLAM_DIMENSIONS = EntityDimensions.scalable(9.5F, 1.45F);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final ServerBossEvent bossEvent = new ServerBossEvent(Component.translatable("entity.sculk_and_scavenge.thrasher"), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS);
    /**
     * Dormant stare meter, kept within 0..100. Eruption starts at 80.
     */
    private int investigation;
    /**
     * Starting values for the first exposed stretch: the first attack waits 80 exposed ticks and
     * the first burrow 260.
     */
    private int attackCooldown = 80;
    private int burrowCooldown = 260;
    /**
     * Landing point of the next eruption, captured 18 ticks before the jump, so it lags a moving
     * target by that much. Null until first set.
     */
    private Vec3 eruptionTarget;
    /**
     * Last posture applied (0 buried, 1 standing, 2 flat). The value -1 means none yet, so the
     * constructor's first applyPosture always refreshes dimensions.
     */
    private int appliedPosture = -1;

    public ThrasherEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Persistence keeps the boss from despawning when players move away.
        this.setPersistenceRequired();
        this.xpReward = 100;
        this.applyPosture(DORMANT);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 360.0)
                .add(Attributes.ARMOR, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.0)
                .add(Attributes.ATTACK_DAMAGE, 16.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.FOLLOW_RANGE, 48.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(STATE, DORMANT);
        builder.define(STATE_TIME, 0);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 30.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        if (!(this.level() instanceof ServerLevel level)) return;
        int state = this.getThrasherState();
        // The counter is raised and synced before any state logic, so the first tick after enter
        // sees time 1.
        int time = this.getStateTime() + 1;
        this.entityData.set(STATE_TIME, time);
        // Boss bar fraction: 270 of 360 health shows 0.75.
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());

        // Dormant logic runs without a target, since waking up is what sets one.
        if (state == DORMANT) {
            this.tickDormant(level);
            return;
        }

        LivingEntity target = this.getTarget();
        // Without a live target no active state advances, though the counter still climbs.
        if (target == null || !target.isAlive()) return;
        this.getLookControl().setLookAt(target, 30.0F, 30.0F);
        // Turns the body at most 12 degrees per tick toward the head's direction, so slams aim
        // along the body's facing.
        this.setYRot(Mth.rotateIfNecessary(this.getYRot(), this.yHeadRot, 12.0F));
        switch (state) {
            case ERUPTING -> {
                // Eruption lasts 32 ticks. It sends 18 dust particles per tick, blasts a 3.5-block
                // sphere for 22 damage with an upward launch at tick 13, and then becomes EXPOSED.
                this.eruptionParticles(level, 18);
                if (time == 13) this.radialDamage(level, 3.5, 22.0F, true);
                if (time >= 32) this.enter(EXPOSED);
            }
            case EXPOSED -> this.tickExposed(target);
            case SLAMMING -> {
                // The slam strikes at tick 18 of 38, after which the boss lies VULNERABLE.
                if (time == 18) this.elongatedSlam(level);
                if (time >= 38) this.enter(VULNERABLE);
            }
            case VULNERABLE -> {
                // Vulnerable lasts 120 ticks of spreading ooze. Leaving it resets both cooldowns,
                // so the next burrow waits 160 exposed ticks and the next attack 60.
                this.tickOoze(level, time);
                if (time >= 120) {
                    this.burrowCooldown = 160;
                    this.attackCooldown = 60;
                    this.enter(EXPOSED);
                }
            }
            case BURROWED -> {
                this.burrowParticles(level);
                // BURROWED runs 52 ticks. At tick 34 it records the target's position, and at 52
                // it moves to that spot on the ground and erupts. The eruption target is not
                // saved, so after a reload past tick 34 the target's current position is used
                // instead.
                if (time == 34) this.eruptionTarget = target.position();
                if (time >= 52) {
                    Vec3 destination = this.eruptionTarget == null ? target.position() : this.eruptionTarget;
                    this.setPos(destination.x, this.findGroundY(destination), destination.z);
                    this.enter(ERUPTING);
                }
            }
        }
    }

    private void tickDormant(ServerLevel level) {
        this.burrowParticles(level);
        // A player looking down at the ground close to the burrow builds up investigation until it erupts.
        boolean investigated = false;
        // Players are gathered from the boss box grown 11 blocks each way, and one gaze landing
        // close enough is sufficient.
        for (ServerPlayer player : level.getEntitiesOfClass(ServerPlayer.class, this.getBoundingBox().inflate(11.0))) {
            Vec3 look = player.getLookAngle();
            // Only gazes pointing clearly downward count, meaning the look vector's y component is
            // below -0.18.
            if (look.y >= -0.18) continue;
            // t is the distance along the gaze down to the boss's height. With eyes 1.62 above it
            // and look.y at -0.5, t is 3.24, so the gaze meets that level 3.24 blocks along.
            double t = (this.getY() - player.getEyeY()) / look.y;
            // Points behind the eye, or more than 24 blocks along the gaze, are ignored.
            if (t <= 0.0 || t > 24.0) continue;
            Vec3 groundLook = player.getEyePosition().add(look.scale(t));
            // The gaze must land within 5 blocks of the boss (squared distance under 25).
            if (groundLook.distanceToSqr(this.position()) < 25.0) {
                investigated = true;
                // Puffs once per 20 meter points, judged on the value before this tick's change.
                if (this.investigation % 20 == 0) {
                    level.sendParticles(ParticleTypes.POOF, this.getX(), this.getY() + 0.1, this.getZ(), 4, 0.8, 0.05, 0.8, 0.02);
                }
                break;
            }
        }
        // Staring adds 1 per tick and looking away removes 2, so 80 unbroken ticks wake the boss,
        // and each tick away cancels two ticks of staring.
        this.investigation = Mth.clamp(this.investigation + (investigated ? 1 : -2), 0, 100);
        if (this.investigation >= 80) {
            // The nearest player within 24 blocks becomes the target if there is one, and the boss
            // erupts either way.
            Player nearest = level.getNearestPlayer(this, 24.0);
            if (nearest != null) this.setTarget(nearest);
            this.enter(ERUPTING);
        }
    }

    private void tickExposed(LivingEntity target) {
        // Burrowing takes priority over attacking. Both cooldowns count down only while EXPOSED;
        // a burrow restarts its cooldown at the later cycles' 160.
        if (--this.burrowCooldown <= 0) {
            this.burrowCooldown = 160;
            this.enter(BURROWED);
            return;
        }
        if (--this.attackCooldown > 0) return;
        // Within 7 blocks it slams without resetting the attack cooldown, which the end of
        // VULNERABLE later sets to 60. Farther targets are spat at every 65 exposed ticks.
        double distance = this.distanceTo(target);
        if (distance <= 7.0) this.enter(SLAMMING);
        else {
            this.shootGlob(target);
            this.attackCooldown = 65;
        }
    }

    private void shootGlob(LivingEntity target) {
        PoisonGlobEntity glob = ModEntities.POISON_GLOB.get().create(this.level());
        // A null from create means nothing is fired this time.
        if (glob == null) return;
        // The glob leaves 2.4 blocks above the feet and flies at 0.62 blocks per tick straight at
        // the target's eyes.
        Vec3 start = this.position().add(0.0, 2.4, 0.0);
        glob.setOwner(this);
        glob.setPos(start);
        glob.setDeltaMovement(target.getEyePosition().subtract(start).normalize().scale(0.62));
        this.level().addFreshEntity(glob);
        this.triggerAnim("actions", "spit");
    }

    private void elongatedSlam(ServerLevel level) {
        // Forward is the horizontal unit vector of the body yaw (yaw 0 gives +z), and side is
        // forward turned 90 degrees in the ground plane.
        Vec3 forward = Vec3.directionFromRotation(0.0F, this.getYRot()).normalize();
        Vec3 side = new Vec3(-forward.z, 0.0, forward.x);
        // The search box reaches 11 blocks sideways and 3 up or down, enough to contain the strip
        // tested below.
        AABB search = this.getBoundingBox().inflate(11.0, 3.0, 11.0);
        for (LivingEntity living : level.getEntitiesOfClass(LivingEntity.class, search, entity ->
                entity != this && entity.isAlive())) {
            Vec3 relative = living.position().subtract(this.position());
            double along = relative.dot(forward);
            double across = Math.abs(relative.dot(side));
            // The strike zone is a strip from 1.5 blocks behind to 10 ahead and 2.2 to either
            // side, within 3 blocks of height. With yaw 0, a mob at offset (1, 0, 6) has along 6
            // and across 1, so it is hit.
            if (along >= -1.5 && along <= 10.0 && across <= 2.2 && Math.abs(relative.y) <= 3.0) {
                living.hurt(level.damageSources().mobAttack(this), 24.0F);
                // Passing the negated forward vector to knockback pushes victims away along the
                // slam direction.
                living.knockback(1.4, -forward.x, -forward.z);
            }
        }
        // Dust is centred 4.5 blocks ahead and spread about 4 along the strip and 2 across it.
        // Absolute components keep the spreads positive at any yaw.
        level.sendParticles(ParticleTypes.POOF, this.getX() + forward.x * 4.5, this.getY() + 0.5, this.getZ() + forward.z * 4.5,
                55, Math.abs(side.x) * 2.0 + Math.abs(forward.x) * 4.0, 0.35, Math.abs(side.z) * 2.0 + Math.abs(forward.z) * 4.0, 0.08);
    }

    private void tickOoze(ServerLevel level, int time) {
        // The pool grows from 1.5 blocks by one block per 18 ticks, up to 7 at tick 99. At tick 54
        // it is 4.5.
        double radius = 1.5 + Math.min(5.5, time / 18.0);
        level.sendParticles(ParticleTypes.ITEM_SLIME, this.getX(), this.getY() + 0.08, this.getZ(), Mth.ceil(radius * 1.5),
                radius * 0.55, 0.03, radius * 0.55, 0.01);
        // Particles appear every tick, but damage comes only on every tenth tick.
        if (time % 10 != 0) return;
        for (LivingEntity living : level.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(radius, 1.2, radius),
                entity -> entity != this && entity.isAlive() && entity.distanceToSqr(this) <= radius * radius)) {
            // Each pulse deals 3 indirect magic damage plus Poison at amplifier 1 for 70 ticks.
            living.hurt(level.damageSources().indirectMagic(this, this), 3.0F);
            living.addEffect(new MobEffectInstance(MobEffects.POISON, 70, 1));
        }
    }

    private void radialDamage(ServerLevel level, double radius, float damage, boolean launch) {
        for (LivingEntity living : level.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(radius),
                entity -> entity != this && entity.isAlive() && entity.distanceToSqr(this) <= radius * radius)) {
            living.hurt(level.damageSources().mobAttack(this), damage);
            // Adds 0.9 upward velocity on top of the victim's current motion.
            if (launch) living.push(0.0, 0.9, 0.0);
        }
    }

    private void eruptionParticles(ServerLevel level, int count) {
        // The particles take the look of the block directly under the boss.
        BlockPos below = this.blockPosition().below();
        level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, this.level().getBlockState(below)),
                this.getX(), this.getY() + 0.2, this.getZ(), count, 1.5, 0.5, 1.5, 0.12);
    }

    private void burrowParticles(ServerLevel level) {
        // Runs only every fifth tick, timed by tickCount rather than the state counter.
        if (this.tickCount % 5 != 0) return;
        BlockPos below = this.blockPosition().below();
        level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, this.level().getBlockState(below)),
                this.getX(), this.getY() + 0.1, this.getZ(), 8, 1.1, 0.08, 1.1, 0.04);
    }

    private double findGroundY(Vec3 at) {
        // Scanning starts 5 blocks above the point, capped below the build limit, and walks down
        // at most 16 blocks.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(Mth.floor(at.x), Mth.floor(Math.min(at.y + 5.0, this.level().getMaxBuildHeight() - 1)), Mth.floor(at.z));
        for (int i = 0; i < 16 && pos.getY() > this.level().getMinBuildHeight(); i++) {
            // Returns the top face of the first block with collision. A target at y 64 over a
            // solid block at 63 scans from 69 down to 64 through air, then returns 64.
            if (!this.level().getBlockState(pos).getCollisionShape(this.level(), pos).isEmpty()) return pos.getY() + 1;
            pos.move(0, -1, 0);
        }
        // If no solid block is in range, the original height is kept.
        return at.y;
    }

    /**
     * Every state change goes through here, so the counter reset, posture change and motion stop
     * always come with a new state.
     */
    private void enter(int state) {
        this.entityData.set(STATE, state);
        this.entityData.set(STATE_TIME, 0);
        this.applyPosture(state);
        // Zeroing motion keeps any push or launch from carrying over into the new state.
        this.setDeltaMovement(Vec3.ZERO);
        // Triggered animations start from the server side here. EXPOSED and VULNERABLE rely on the
        // looping controller instead.
        if (!this.level().isClientSide) {
            if (state == ERUPTING) this.triggerAnim("actions", "erupt");
            else if (state == BURROWED) this.triggerAnim("actions", "burrow");
            else if (state == SLAMMING) this.triggerAnim("actions", "slam");
        }
    }

    public int getThrasherState() { return this.entityData.get(STATE); }
    public int getStateTime() { return this.entityData.get(STATE_TIME); }
    public boolean isUnderground() { return this.getThrasherState() == DORMANT || this.getThrasherState() == BURROWED; }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        super.onSyncedDataUpdated(key);
        // Runs on clients when STATE arrives, so the client hitbox and physics flags match the
        // server.
        if (STATE.equals(key)) this.applyPosture(this.getThrasherState());
    }

    private void applyPosture(int state) {
        // Posture 0 is buried, 1 is standing, and 2 is flat during slam and vulnerable.
        int posture = switch (state) {
            case SLAMMING, VULNERABLE -> 2;
            case DORMANT, BURROWED -> 0;
            default -> 1;
        };
        // While buried, the boss ignores block collision and gravity, so it stays at its spot
        // inside the ground.
        this.noPhysics = posture == 0;
        this.setNoGravity(posture == 0);
        // appliedPosture is set before refreshDimensions because getDefaultDimensions reads it.
        // Refreshing only on change avoids resizing on every call.
        if (this.appliedPosture != posture) {
            this.appliedPosture = posture;
            this.refreshDimensions();
        }
    }

    @Override
    protected EntityDimensions getDefaultDimensions(Pose pose) {
        return switch (this.appliedPosture) {
            case 0 -> UNDERGROUND_DIMENSIONS;
            case 2 -> SLAM_DIMENSIONS;
            default -> EXPOSED_DIMENSIONS;
        };
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Underground the boss takes no damage. While vulnerable, incoming damage is scaled by 1.5
        // before armor, so 10 becomes 15.
        if (this.isUnderground()) return false;
        return super.hurt(source, this.getThrasherState() == VULNERABLE ? amount * 1.5F : amount);
    }

    @Override
    public boolean isPushable() { return false; }

    @Override
    protected void doPush(Entity entity) {}

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        // A surfaced boss shows its bar as soon as a player starts tracking it, and tracking
        // ending always removes it.
        if (!this.isUnderground()) this.bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        this.bossEvent.removePlayer(player);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide) return;
        // The list is copied because removing players changes the bar's own collection during the
        // loop. While underground, every viewer is dropped each tick.
        for (ServerPlayer player : List.copyOf(this.bossEvent.getPlayers())) if (this.isUnderground()) this.bossEvent.removePlayer(player);
        if (!this.isUnderground() && this.level() instanceof ServerLevel level) {
            // While surfaced, every player within 64 blocks is added each tick.
            for (ServerPlayer player : level.getEntitiesOfClass(ServerPlayer.class, this.getBoundingBox().inflate(64.0))) this.bossEvent.addPlayer(player);
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("ThrasherState", this.getThrasherState());
        tag.putInt("StateTime", this.getStateTime());
        tag.putInt("Investigation", this.investigation);
        tag.putInt("AttackCooldown", this.attackCooldown);
        tag.putInt("BurrowCooldown", this.burrowCooldown);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Missing keys read as 0, which is DORMANT. The posture is applied right after the state
        // so the dimensions and no-physics flags match the loaded state.
        this.entityData.set(STATE, tag.getInt("ThrasherState"));
        this.applyPosture(this.entityData.get(STATE));
        this.entityData.set(STATE_TIME, tag.getInt("StateTime"));
        this.investigation = tag.getInt("Investigation");
        this.attackCooldown = tag.getInt("AttackCooldown");
        this.burrowCooldown = tag.getInt("BurrowCooldown");
    }

    private static final RawAnimation DORMANT_ANIM = RawAnimation.begin().thenLoop("animation.thrasher.dormant");
    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.thrasher.idle");
    private static final RawAnimation ERUPT_ANIM = RawAnimation.begin().thenPlay("animation.thrasher.erupt");
    private static final RawAnimation BURROW_ANIM = RawAnimation.begin().thenPlay("animation.thrasher.burrow");
    private static final RawAnimation SLAM_ANIM = RawAnimation.begin().thenPlay("animation.thrasher.slam");
    private static final RawAnimation SPIT_ANIM = RawAnimation.begin().thenPlay("animation.thrasher.spit");
    private static final RawAnimation THRASH_ANIM = RawAnimation.begin().thenLoop("animation.thrasher.thrash");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Looping body animation with a 3-tick blend: both buried states share the dormant loop,
        // VULNERABLE thrashes, and every other state idles.
        controllers.add(new AnimationController<>(this, "state", 3, state -> {
            var animation = switch (this.getThrasherState()) {
                case DORMANT, BURROWED -> DORMANT_ANIM;
                case VULNERABLE -> THRASH_ANIM;
                default -> IDLE_ANIM;
            };
            state.setAndContinue(animation);
            return PlayState.CONTINUE;
        }));
        // This controller plays nothing on its own. It only runs the one-shot animations that
        // enter and shootGlob trigger by name.
        controllers.add(new AnimationController<>(this, "actions", 0, state -> PlayState.STOP)
                .triggerableAnim("erupt", ERUPT_ANIM)
                .triggerableAnim("burrow", BURROW_ANIM)
                .triggerableAnim("slam", SLAM_ANIM)
                .triggerableAnim("spit", SPIT_ANIM));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
