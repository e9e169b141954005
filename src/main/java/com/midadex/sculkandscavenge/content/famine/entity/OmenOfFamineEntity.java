/*
 * A boss monster that runs several timed attacks from its server AI step. Each step it updates a
 * boss bar from its health, withers ground and plants around it, and counts down cooldowns for
 * summoning husks, firing paired bolts, starting a tether and launching a fan of specters. The
 * tether target is kept as a synced entity id, with -1 meaning none, so getTetherTarget can
 * resolve it on either side. tickTether applies hunger and damage to that target and ends the
 * tether when sight or movement lapse. Casts trigger GeckoLib animations on an "actions"
 * controller, while a "locomotion" controller loops walk or idle.
 */
package com.midadex.sculkandscavenge.content.famine.entity;

import com.midadex.sculkandscavenge.registry.ModEntities;

import net.minecraft.core.BlockPos;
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
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class OmenOfFamineEntity extends Monster implements GeoEntity {
    /**
     * Holds the runtime id of the tethered entity, or -1 for none. Runtime ids do not survive a
     * reload, which is why readAdditionalSaveData resets it rather than saving it.
     */
    private static final EntityDataAccessor<Integer> TETHER_TARGET = SynchedEntityData.defineId(OmenOfFamineEntity.class, EntityDataSerializers.INT);
    private static final DustParticleOptions TETHER_DUST = new DustParticleOptions(new Vector3f(0.62F, 0.55F, 0.22F), 1.2F);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final ServerBossEvent bossEvent = new ServerBossEvent(Component.translatable("entity.sculk_and_scavenge.omen_of_famine"), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_10);
    /**
     * Starting values are the ticks until each attack first fires after spawn. Husks count down
     * every step. Bolts, tether and specters count down only while a live target exists, and the
     * tether counts only while no tether is active.
     */
    private int huskCooldown = 80, boltCooldown = 60, tetherCooldown = 180, specterCooldown = 140, tetherNoSightTicks, tetherStillTicks;
    /**
     * The target's position on the previous tether tick, used to detect standing still. It is null
     * after endTether, and tickTether then treats the first tick as movement.
     */
    private Vec3 tetherLastPosition;
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.omen.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.omen.walk");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("animation.omen.attack");
    private static final RawAnimation CAST = RawAnimation.begin().thenPlay("animation.omen.cast");

    /**
     * Persistence keeps the boss from despawning when no player is near.
     */
    public OmenOfFamineEntity(EntityType<? extends Monster> type, Level level) { super(type, level); setPersistenceRequired(); xpReward = 120; }
    public static AttributeSupplier.Builder createAttributes() { return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 440.0).add(Attributes.ARMOR, 9.0).add(Attributes.MOVEMENT_SPEED, 0.23).add(Attributes.ATTACK_DAMAGE, 14.0).add(Attributes.ATTACK_KNOCKBACK, 1.2).add(Attributes.KNOCKBACK_RESISTANCE, 0.75).add(Attributes.FOLLOW_RANGE, 48.0); }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); builder.define(TETHER_TARGET, -1); }
    @Override protected void registerGoals() { goalSelector.addGoal(0, new FloatGoal(this)); goalSelector.addGoal(2, new MeleeAttackGoal(this, 0.9, true)); goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 0.65)); goalSelector.addGoal(8, new RandomLookAroundGoal(this)); targetSelector.addGoal(1, new HurtByTargetGoal(this)); targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true)); }

    @Override protected void customServerAiStep() {
        super.customServerAiStep();
        // All attack logic is server-only, and it needs the ServerLevel for particles and entity
        // queries.
        if (!(level() instanceof ServerLevel server)) return;
        bossEvent.setProgress(getHealth() / getMaxHealth());
        witherPassage(server);
        LivingEntity target = getTarget();
        // This runs even with no target, so husks are summoned with a null target and simply
        // receive none.
        if (--huskCooldown <= 0) { summonHusks(server, target); huskCooldown = 150 + random.nextInt(70); }
        if (target != null && target.isAlive()) {
            // The decrement happens before the distance test. If the target is within 7 blocks (49
            // squared) when the cooldown expires, the cooldown keeps falling below zero and the
            // bolts fire on the first tick the target is farther away.
            if (--boltCooldown <= 0 && distanceToSqr(target) > 49.0) { fireAntlerBolts(target); boltCooldown = 85 + random.nextInt(35); }
            if (getTetherTarget() == null && --tetherCooldown <= 0) beginTether(target);
            if (--specterCooldown <= 0) { projectSpecters(target); specterCooldown = 210 + random.nextInt(70); }
        }
        // This runs whether or not there is an AI target, so an active tether keeps working even
        // if the AI switches targets.
        tickTether(server);
    }

    // Withers nearby ground cover into coarse dirt and strips away plants, when mob griefing is on.
    private void witherPassage(ServerLevel server) {
        // Runs every 8 ticks when mob griefing is on. Each run samples 8 random positions in an
        // 11×3×11 box centred on the boss (−5..5, −1..1, −5..5), so blocks wither gradually rather
        // than all at once.
        if (tickCount % 8 != 0 || !server.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING)) return;
        for (int i = 0; i < 8; i++) {
            BlockPos pos = blockPosition().offset(random.nextInt(11) - 5, random.nextInt(3) - 1, random.nextInt(11) - 5);
            BlockState state = server.getBlockState(pos);
            // Ground blocks become coarse dirt. The plant branch below removes vegetation
            // entirely.
            if (state.is(Blocks.GRASS_BLOCK) || state.is(Blocks.MOSS_BLOCK) || state.is(Blocks.FARMLAND) || state.is(Blocks.PODZOL)) {
                server.setBlockAndUpdate(pos, Blocks.COARSE_DIRT.defaultBlockState());
                server.sendParticles(ParticleTypes.ASH, pos.getX() + .5, pos.getY() + 1, pos.getZ() + .5, 3, .35, .1, .35, .01);
            } else if (state.is(BlockTags.FLOWERS) || state.getBlock() instanceof CropBlock || state.getBlock() instanceof LeavesBlock || state.is(Blocks.SHORT_GRASS) || state.is(Blocks.TALL_GRASS) || state.is(Blocks.FERN) || state.is(Blocks.LARGE_FERN)) {
                server.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                server.sendParticles(ParticleTypes.ASH, pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5, 4, .3, .3, .3, .01);
            }
        }
    }

    private void summonHusks(ServerLevel server, LivingEntity target) {
        int nearby = server.getEntitiesOfClass(Husk.class, getBoundingBox().inflate(24.0)).size();
        // Caps nearby husks at 6, counting any husk within 24 blocks, not only summoned ones. For
        // example, 5 nearby gives 1 spawn and 0 nearby gives 2. At 6 or more the count is zero or
        // negative, so the loop does not run.
        int count = Math.min(2, 6 - nearby);
        for (int i = 0; i < count; i++) {
            // Spawns at the boss's own Y level, offset up to 5 blocks on each horizontal axis.
            Husk husk = EntityType.HUSK.create(server, null, blockPosition().offset(random.nextInt(11) - 5, 0, random.nextInt(11) - 5), MobSpawnType.MOB_SUMMONED, false, false);
            if (husk == null) continue;
            husk.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 1200, 0));
            if (target != null) husk.setTarget(target);
            server.addFreshEntity(husk);
            server.sendParticles(ParticleTypes.ASH, husk.getX(), husk.getY() + 1, husk.getZ(), 20, .45, .8, .45, .03);
        }
    }

    private void fireAntlerBolts(LivingEntity target) {
        // side is the horizontal perpendicular of the aim direction, so the two bolts start level
        // with each other on either side of the boss's head.
        Vec3 forward = target.getEyePosition().subtract(getEyePosition()).normalize(), side = new Vec3(-forward.z, 0, forward.x).normalize();
        for (double offset : new double[]{-.62, .62}) {
            FamineBoltEntity bolt = ModEntities.FAMINE_BOLT.get().create(level());
            if (bolt == null) continue;
            Vec3 start = getEyePosition().add(side.scale(offset)).add(0, .65, 0);
            // Each bolt aims from its own start point to the target's eyes, so the pair converges
            // on the target at 0.72 blocks per tick.
            bolt.setOwner(this); bolt.setPos(start); bolt.setDeltaMovement(target.getEyePosition().subtract(start).normalize().scale(.72)); level().addFreshEntity(bolt);
        }
        triggerAnim("actions", "cast");
    }

    /**
     * Counters and the reference position reset so a new tether is judged only on movement since
     * it began.
     */
    private void beginTether(LivingEntity target) { entityData.set(TETHER_TARGET, target.getId()); tetherNoSightTicks = 0; tetherStillTicks = 0; tetherLastPosition = target.position(); triggerAnim("actions", "cast"); }
    // The tether breaks once the target stays out of sight or stands still on the ground for 80 ticks.
    private void tickTether(ServerLevel server) {
        LivingEntity target = getTetherTarget();
        // endTether runs only if a tether is still set. Otherwise it would reroll tetherCooldown
        // on every idle tick, and the tether countdown in customServerAiStep could never reach
        // zero.
        if (target == null || !target.isAlive()) { if (entityData.get(TETHER_TARGET) != -1) endTether(); return; }
        tetherNoSightTicks = hasLineOfSight(target) ? 0 : tetherNoSightTicks + 1;
        Vec3 now = target.position();
        // This is squared horizontal distance, so 0.0009 means under 0.03 blocks moved this tick.
        // Vertical motion such as falling is ignored here, but onGround is also required before a
        // tick counts as still.
        double voluntaryMovement = tetherLastPosition == null ? 1.0 : now.subtract(tetherLastPosition).horizontalDistanceSqr();
        tetherStillTicks = voluntaryMovement < 0.0009 && target.onGround() ? tetherStillTicks + 1 : 0;
        tetherLastPosition = now;
        // Hunger II for 30 ticks is reapplied every tick, so it lasts as long as the tether plus
        // about 1.5 seconds.
        target.addEffect(new MobEffectInstance(MobEffects.HUNGER, 30, 1, true, true));
        // At most once per 20 ticks, for 2 damage, and only while the target moves (not still as above).
        if (tickCount % 20 == 0 && voluntaryMovement >= .0009) target.hurt(server.damageSources().indirectMagic(this, this), 2f);
        // Particles go out every other tick to halve the packet volume while the line still looks
        // continuous.
        if (tickCount % 2 == 0) renderTetherParticles(server, target);
        // Either counter reaching 80 (4 seconds) ends the tether and starts the longer post-tether
        // cooldown.
        if (tetherNoSightTicks >= 80 || tetherStillTicks >= 80) endTether();
    }

    /**
     * One dust particle every half block, with at least 4 steps. A 10-block gap gives 20 steps and
     * 21 particles, and both endpoints are included.
     */
    private void renderTetherParticles(ServerLevel server, LivingEntity target) { Vec3 from = getEyePosition().add(0,.65,0), delta = target.getEyePosition().subtract(from); int steps = Math.max(4, Mth.ceil(delta.length() * 2.0)); for (int i = 0; i <= steps; i++) { Vec3 point = from.add(delta.scale(i / (double) steps)); server.sendParticles(TETHER_DUST, point.x, point.y, point.z, 1, 0,0,0,0); } }
    /**
     * The cooldown after a tether ends is 240–319 ticks, longer than the initial 180.
     */
    private void endTether() { entityData.set(TETHER_TARGET, -1); tetherCooldown = 240 + random.nextInt(80); tetherStillTicks = tetherNoSightTicks = 0; tetherLastPosition = null; }

    private void projectSpecters(LivingEntity target) {
        // Flattened to the horizontal plane so the specters travel level. If the target is
        // directly above or below, the flattened vector has no horizontal part.
        Vec3 base = target.position().subtract(position()).multiply(1,0,1).normalize();
        for (float degrees : new float[]{-14, 0, 14}) {
            double angle = Math.toRadians(degrees);
            // Rotates base about the vertical axis by ±14° or 0°, giving a three-way fan centred
            // on the target.
            Vec3 direction = new Vec3(base.x * Math.cos(angle) - base.z * Math.sin(angle), 0, base.x * Math.sin(angle) + base.z * Math.cos(angle));
            FamineSpecterEntity specter = ModEntities.FAMINE_SPECTER.get().create(level());
            if (specter == null) continue;
            // atan2(-x, z), in degrees, gives the yaw that faces the direction of travel.
            specter.setOwner(this); specter.setPos(position()); specter.setYRot((float) (Mth.atan2(-direction.x, direction.z) * Mth.RAD_TO_DEG)); specter.setDeltaMovement(direction.scale(.78)); level().addFreshEntity(specter);
        }
        triggerAnim("actions", "cast");
    }

    /**
     * Resolves the synced id through the level, so this also works on the client. It returns null
     * when no id is set, the entity is not loaded, or the entity is not living.
     */
    public LivingEntity getTetherTarget() { int id = entityData.get(TETHER_TARGET); return id < 0 ? null : level().getEntity(id) instanceof LivingEntity living ? living : null; }
    /**
     * The attack animation is triggered only on a landed hit and only on the server.
     */
    @Override public boolean doHurtTarget(Entity target) { boolean hit = super.doHurtTarget(target); if (hit && !level().isClientSide) triggerAnim("actions", "attack"); return hit; }
    /**
     * The boss bar is shown only to players currently tracking this entity.
     */
    @Override public void startSeenByPlayer(ServerPlayer player) { super.startSeenByPlayer(player); bossEvent.addPlayer(player); }
    @Override public void stopSeenByPlayer(ServerPlayer player) { super.stopSeenByPlayer(player); bossEvent.removePlayer(player); }
    @Override public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("HuskCooldown", huskCooldown); tag.putInt("BoltCooldown", boltCooldown); tag.putInt("TetherCooldown", tetherCooldown); tag.putInt("SpecterCooldown", specterCooldown); }
    /**
     * Keys missing from the tag read as 0, so every cooldown then fires on the next step. The
     * tether is always cleared because the saved entity id would not match after a reload.
     */
    @Override public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); huskCooldown = tag.getInt("HuskCooldown"); boltCooldown = tag.getInt("BoltCooldown"); tetherCooldown = tag.getInt("TetherCooldown"); specterCooldown = tag.getInt("SpecterCooldown"); entityData.set(TETHER_TARGET, -1); }
    /**
     * Locomotion blends over 4 ticks between walk and idle. The actions controller plays nothing
     * until triggerAnim names "attack" or "cast".
     */
    @Override public void registerControllers(AnimatableManager.ControllerRegistrar controllers) { controllers.add(new AnimationController<>(this, "locomotion", 4, state -> { state.setAndContinue(state.isMoving() ? WALK : IDLE); return PlayState.CONTINUE; })); controllers.add(new AnimationController<>(this, "actions", 0, state -> PlayState.STOP).triggerableAnim("attack", ATTACK).triggerableAnim("cast", CAST)); }
    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
