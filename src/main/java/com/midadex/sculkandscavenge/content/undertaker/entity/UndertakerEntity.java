/*
 * A ranged monster that wanders, targets players or whatever hurts it, and shoots UndertakerBullet
 * from its eyes. Vanilla goal selectors pick the target. customServerAiStep counts the cooldown
 * down and calls fireBullet while the target is alive, in range and in sight. fireBullet also
 * triggers the one-shot animation on the actions controller set up in registerControllers.
 * Meanwhile the locomotion controller switches between walk and idle.
 */
package com.midadex.sculkandscavenge.content.undertaker.entity;

import com.midadex.sculkandscavenge.registry.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Ranged monster. While its target is alive, in sight and within follow range, it fires one
 * UndertakerBullet from its eyes each time its cooldown runs out.
 */
public final class UndertakerEntity extends Monster implements GeoEntity {
    /**
     * IDLE and WALK loop until replaced; SHOOT plays once, so it runs only when triggered.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.undertaker.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.undertaker.walk");
    private static final RawAnimation SHOOT = RawAnimation.begin().thenPlay("animation.undertaker.shoot");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The first shot comes 20 ticks after it has a target; later ones every 40 ticks (2 s).
     */
    private int shootCooldown = 20;

    public UndertakerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.xpReward = 10;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // ATTACK_DAMAGE is what each bullet deals.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 3.0)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    /**
     * No attack goal is registered: the target selectors only choose the target, and the shot
     * comes from customServerAiStep. The true passed to NearestAttackableTargetGoal makes a player
     * target need line of sight.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 16.0f));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        // Counts down every server tick, with or without a target, and rests at 0, so a target
        // gained after a long idle spell can be shot at once.
        if (this.shootCooldown > 0) {
            this.shootCooldown--;
        }
        LivingEntity target = this.getTarget();
        double range = this.getAttributeValue(Attributes.FOLLOW_RANGE);
        // Range is compared squared: with FOLLOW_RANGE 24 the limit is 576, so a target 25 blocks
        // off (625) is neither shot nor looked at.
        if (target == null || !target.isAlive() || this.distanceToSqr(target) > range * range || !this.hasLineOfSight(target)) {
            return;
        }
        this.getLookControl().setLookAt(target, 30.0f, 30.0f);
        if (this.shootCooldown <= 0) {
            this.fireBullet(target);
            // Set only after a shot. It is decremented before the check on each later tick,
            // reaches 0 on the 40th and fires again, so shots fall exactly 40 ticks apart.
            this.shootCooldown = 40;
        }
    }

    private void fireBullet(LivingEntity target) {
        UndertakerBullet bullet = ModEntities.UNDERTAKER_BULLET.get().create(this.level());
        // EntityType.create may return null; then nothing is fired, but the caller still resets
        // the cooldown.
        if (bullet == null) {
            return;
        }
        Vec3 start = this.getEyePosition();
        // The bullet uses this owner to skip its shooter and to read the damage from
        // ATTACK_DAMAGE.
        bullet.setOwner(this);
        bullet.setPos(start);
        // Flies straight at the target's eyes at 0.9 blocks per tick.
        bullet.setDeltaMovement(target.getEyePosition().subtract(start).normalize().scale(0.9));
        this.level().addFreshEntity(bullet);
        // The controller and animation names must match those registered in registerControllers.
        this.triggerAnim("actions", "shoot");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 3 is the number of ticks GeckoLib blends over when switching between walk and idle.
        controllers.add(new AnimationController<>(this, "locomotion", 3, state -> state.setAndContinue(state.isMoving() ? WALK : IDLE)));
        // Plays only when triggered by fireBullet.
        controllers.add(new AnimationController<>(this, "actions", 0, state -> PlayState.STOP).triggerableAnim("shoot", SHOOT));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
