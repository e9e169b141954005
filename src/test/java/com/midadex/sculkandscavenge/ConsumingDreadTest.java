/*
 * Tests the Consuming Dread through the TestWorld helpers: aura darkness, charge, growth and
 * damage, corruption dropped by its kills, chaos bolts, its bite, boss bar, saved aura state and
 * taming. Most tests zero its speed, so distances from the origin stay fixed.
 */
package com.midadex.sculkandscavenge;

import static com.midadex.sculkandscavenge.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.sculkandscavenge.content.dread.entity.ChaosBoltEntity;
import com.midadex.sculkandscavenge.content.dread.entity.ConsumingDreadEntity;
import com.midadex.sculkandscavenge.content.dread.entity.CorruptionEntity;
import com.midadex.sculkandscavenge.registry.ModEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ConsumingDreadTest {
    /** A dread at the origin that stays where it is put. */
    static ConsumingDreadEntity dread(ServerLevel level) {
        ConsumingDreadEntity dread = spawn(level, ModEntities.CONSUMING_DREAD.get(), 0, 1, 0);
        dread.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0);
        return dread;
    }

    /**
     * Sets the aura clock by round-tripping the entity through its save data, so a test can jump
     * to a chosen moment of the cycle.
     */
    static void setAuraClock(ConsumingDreadEntity dread, int clock) {
        CompoundTag tag = dread.saveWithoutId(new CompoundTag());
        tag.putInt("AuraClock", clock);
        dread.load(tag);
    }

    /**
     * MAX_HEALTH is raised to 1000 before setHealth so the given health sticks and damage can be
     * read off exactly.
     */
    static Husk husk(ServerLevel level, double x, float health) {
        Husk husk = spawn(level, EntityType.HUSK, x, 1, 0);
        husk.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
        husk.setHealth(health);
        return husk;
    }

    @Test
    void auraDarkensPlayersInsideChargesErupsSixTimesAndScalesWithDamage() {
        ServerLevel level = level();
        ConsumingDreadEntity dread = dread(level);
        ServerPlayer inside = player(level, 3, 0), outside = player(level, 0, 14);
        tick(level, 1);
        assertTrue(inside.hasEffect(MobEffects.DARKNESS));
        assertFalse(outside.hasEffect(MobEffects.DARKNESS));
        inside.discard();
        outside.discard();
        Husk husk = husk(level, -4, 1000);
        // At tick 359 the aura is still in phase 0 at its 8-block base radius.
        tick(level, 358);
        assertEquals(0, dread.getAuraPhase());
        assertEquals(8.0f, dread.getAuraRadius());
        tick(level, 41);
        assertEquals(1, dread.getAuraPhase());
        // At tick 400 it is half charged in phase 1. Its radius of 9.25 is halfway from 8 to the
        // 10.5 it reaches in phase 2.
        assertEquals(0.5f, dread.getAuraCharge());
        assertEquals(9.25f, dread.getAuraRadius());
        tick(level, 40);
        assertEquals(2, dread.getAuraPhase());
        assertEquals(10.5f, dread.getAuraRadius());
        tick(level, 60);
        assertEquals(0, dread.getAuraPhase());
        // By tick 500 the cycle is back in phase 0, and the husk 4 blocks out has lost 30, written
        // as six losses of 5.
        assertEquals(1000 - 6 * 5, husk.getHealth());
        dread.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(18);
        tick(level, 500);
        // With ATTACK_DAMAGE at 18, each of the next six losses is 7.5.
        assertEquals(1000 - 6 * 5 - 6 * 7.5f, husk.getHealth());
    }

    @Test
    void aMobKilledByTheEruptionDropsCorruptionThatFeedsTheDreadButAPlayerDropsNone() {
        ServerLevel level = level();
        ConsumingDreadEntity dread = dread(level);
        dread.setHealth(200);
        Husk husk = husk(level, 3, 2);
        ServerPlayer player = player(level, -4.5, 0);
        player.setHealth(2);
        // Clock 489 makes the very next tick kill both the husk and the player left at 2 health,
        // yet only one corruption appears.
        setAuraClock(dread, 489);
        tick(level, 1);
        assertFalse(husk.isAlive());
        assertFalse(player.isAlive());
        assertEquals(1, all(level, CorruptionEntity.class).size());
        tick(level, 159);
        assertEquals(1, all(level, CorruptionEntity.class).size());
        // The corruption lasts 160 ticks and then is gone. The dread's base radius rises from 8 to
        // 8.75 and its health from 200 to 208.
        tick(level, 1);
        assertEquals(0, all(level, CorruptionEntity.class).size());
        assertEquals(8.75f, dread.getAuraRadius());
        assertEquals(208, dread.getHealth());
    }

    @Test
    void chaosBoltsLeaveTheAuraEdgeHitTheFirstNonDreadAndExpire() {
        ServerLevel level = level();
        ConsumingDreadEntity dread = dread(level);
        player(level, 0, 6);
        // Each chance to fire is 70%; thirty chances all missing is about 2 in 10^16.
        for (int i = 0; i < 30 && all(level, ChaosBoltEntity.class).isEmpty(); i++) {
            // Resetting the clock to 54 before each tick gives the dread another chance to fire.
            setAuraClock(dread, 54);
            tick(level, 1);
        }
        ChaosBoltEntity fired = all(level, ChaosBoltEntity.class).get(0);
        assertSame(dread, fired.getOwner());
        // The bolt starts on the aura edge, 8 blocks out horizontally from the dread at the
        // origin.
        assertEquals(8.0, Math.sqrt(fired.position().horizontalDistanceSqr()), 1.0E-4);

        ServerLevel quiet = level();
        // owner is never added to the level and only supplies damage; passed sits in the bolt's
        // path.
        ConsumingDreadEntity owner = ModEntities.CONSUMING_DREAD.get().create(quiet), passed = dread(quiet);
        owner.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(18);
        Husk husk = husk(quiet, 4, 1000);
        ChaosBoltEntity bolt = spawn(quiet, ModEntities.CHAOS_BOLT.get(), -3, 2, 0), stray = spawn(quiet, ModEntities.CHAOS_BOLT.get(), 0, 2, 20);
        bolt.setOwner(owner);
        bolt.setDeltaMovement(0.48, 0, 0);
        // At 0.48 a tick, 20 ticks carry the bolt 9.6 blocks from x = -3, past the dread at 0 to
        // the husk at 4.
        tick(quiet, 20);
        assertTrue(bolt.isRemoved());
        assertEquals(1000 - 8 * 1.5f, husk.getHealth());
        assertEquals(260, passed.getHealth());
        tick(quiet, 50);
        // The ownerless bolt at z = 20 hits nothing, survives 70 ticks and is removed on the 71st.
        assertFalse(stray.isRemoved());
        tick(quiet, 1);
        assertTrue(stray.isRemoved());
    }

    @Test
    void circlesAFarTargetAndHoldsStillToBiteANearOneOnceIn24Ticks() {
        ServerLevel level = level();
        ConsumingDreadEntity dread = spawn(level, ModEntities.CONSUMING_DREAD.get(), 0, 1, 0);
        ServerPlayer far = player(level, 0, 20);
        tick(level, 20);
        // Free to move, the dread leaves the origin within 20 ticks but neither turns aggressive
        // nor hurts the player 20 blocks away.
        assertNotEquals(Vec3.ZERO, dread.position());
        assertFalse(dread.isAggressive());
        assertEquals(1000, far.getHealth());
        far.discard();
        ServerPlayer near = player(level, dread.getX() + 3, dread.getZ());
        tick(level, 1);
        // A player 3 blocks off is bitten for 12 at once. The dread holds still for 23 ticks and
        // bites again on the 24th.
        assertEquals(1000 - 12, near.getHealth());
        assertEquals("bite", triggered(dread, "locomotion"));
        Vec3 held = dread.position();
        tick(level, 23);
        assertEquals(1000 - 12, near.getHealth());
        assertEquals(0, held.distanceToSqr(dread.position()));
        tick(level, 1);
        assertEquals(1000 - 24, near.getHealth());
    }

    @Test
    void bossBarFollowsHealthForThePlayersTrackingIt() {
        ServerLevel level = level();
        ConsumingDreadEntity dread = dread(level);
        ServerPlayer player = player(level, 20, 0);
        dread.startSeenByPlayer(player);
        dread.setHealth(130);
        tick(level, 1);
        // 130 health reads as half the bar, and leaving the player's view removes the bar.
        assertEquals(0.5f, player.bossBars.iterator().next().getProgress());
        dread.stopSeenByPlayer(player);
        assertTrue(player.bossBars.isEmpty());
    }

    @Test
    void loadingKeepsTheAuraClockAndBaseRadius() {
        ServerLevel level = level();
        ConsumingDreadEntity dread = dread(level);
        tick(level, 100);
        dread.consumeCorruption();
        ConsumingDreadEntity loaded = spawn(level, ModEntities.CONSUMING_DREAD.get(), 0, 1, 0);
        loaded.load(dread.saveWithoutId(new CompoundTag()));
        dread.discard();
        assertEquals(8.75f, loaded.getAuraRadius());
        tick(level, 260);
        // The base radius of 8.75 survives loading, and so does the clock: 100 ticks plus 260
        // reach phase 1, which a restarted clock would not reach, since tick 359 is still phase 0.
        assertEquals(1, loaded.getAuraPhase());
    }

    @Test
    void aBoneInThePlayersHandDoesNotTameIt() {
        ServerLevel level = level();
        ConsumingDreadEntity dread = dread(level);
        ServerPlayer player = player(level, 2, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE));
        dread.mobInteract(player, InteractionHand.MAIN_HAND);
        assertFalse(dread.isTame());
    }
}
