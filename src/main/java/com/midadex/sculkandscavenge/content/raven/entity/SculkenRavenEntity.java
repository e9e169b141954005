/*
 * A flying monster that hunts a target by hand rather than through movement goals. Each server AI
 * step it counts down its drop cooldown and flies toward a point HOVER_HEIGHT above its target.
 * When it is nearly over the target and the cooldown has run out, it spawns a SculkenBomb below
 * itself, owned by the raven, and triggers the drop animation. With no living target it stops
 * dead. Goals only aim its head and choose its target.
 */
package com.midadex.sculkandscavenge.content.raven.entity;

import com.midadex.sculkandscavenge.registry.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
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
 * Large flying raven. It flies to a point above its target and drops SculkenBombs on it; with no
 * target it hovers where it is.
 */
public final class SculkenRavenEntity extends Monster implements GeoEntity {
    /**
     * Blocks above the target's feet that it flies to.
     */
    private static final double HOVER_HEIGHT = 8.0;
    /**
     * Looped by the flight controller for as long as the raven exists.
     */
    private static final RawAnimation FLY = RawAnimation.begin().thenLoop("animation.sculken_raven.fly");
    /**
     * Played once each time dropBomb triggers it on the actions controller.
     */
    private static final RawAnimation DROP = RawAnimation.begin().thenPlay("animation.sculken_raven.drop");
    /**
     * GeckoLib's per-entity animation state, handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The first bomb may fall 40 ticks after spawning; later ones every 80 ticks (4 s).
     */
    private int dropCooldown = 40;

    public SculkenRavenEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // It flies, so gravity never pulls it down.
        this.setNoGravity(true);
        this.xpReward = 20;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // MOVEMENT_SPEED is its flying speed in blocks per tick; ATTACK_DAMAGE is each bomb's.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 60.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 4.0)
                .add(Attributes.FOLLOW_RANGE, 40.0);
    }

    @Override
    protected void registerGoals() {
        // These goals only turn the head; customServerAiStep does all the movement.
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 24.0f));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // Retaliating against an attacker has priority 1. Otherwise it picks the nearest player it
        // can see, and the true makes that player one it can see.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        // The countdown runs even with no target, so a raven that has waited 40 ticks drops its
        // first bomb as soon as it is over a new target.
        if (this.dropCooldown > 0) {
            this.dropCooldown--;
        }
        LivingEntity target = this.getTarget();
        if (target == null || !target.isAlive()) {
            // Clearing the velocity each step keeps it hovering in place, since gravity is off.
            this.setDeltaMovement(Vec3.ZERO);
            return;
        }
        Vec3 toPoint = target.position().add(0.0, HOVER_HEIGHT, 0.0).subtract(this.position());
        double speed = this.getAttributeValue(Attributes.MOVEMENT_SPEED);
        // Flies straight at the point, slowing to land on it exactly.
        this.setDeltaMovement(toPoint.length() <= speed ? toPoint : toPoint.normalize().scale(speed));
        this.getLookControl().setLookAt(target, 30.0f, 30.0f);
        // Roughly over the target means within 2 blocks of it horizontally (2² = 4).
        if (this.dropCooldown <= 0 && toPoint.horizontalDistanceSqr() < 4.0) {
            this.dropBomb();
            // Reset even when dropBomb made no bomb.
            this.dropCooldown = 80;
        }
    }

    private void dropBomb() {
        SculkenBomb bomb = ModEntities.SCULKEN_BOMB.get().create(this.level());
        // If create gives null there is no bomb and no animation.
        if (bomb == null) {
            return;
        }
        // The owner lets the bomb skip the raven and credit its damage, and without an owner the
        // bomb deals none.
        bomb.setOwner(this);
        // Starts just below the raven's feet, so it falls clear of the raven's box.
        bomb.setPos(this.position().add(0.0, -0.6, 0.0));
        // The bomb starts with zero velocity and falls only under its own gravity.
        this.level().addFreshEntity(bomb);
        // The controller and animation names must match the actions controller and its triggerable
        // drop.
        this.triggerAnim("actions", "drop");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A 3-tick transition blends into the looping flight.
        controllers.add(new AnimationController<>(this, "flight", 3, state -> state.setAndContinue(FLY)));
        // Plays only when triggered by dropBomb.
        controllers.add(new AnimationController<>(this, "actions", 0, state -> PlayState.STOP).triggerableAnim("drop", DROP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
