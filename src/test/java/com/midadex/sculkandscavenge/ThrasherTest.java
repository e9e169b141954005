/*
 * Drives a Thrasher through its states on the stone floor next to a 1000-health player, reading
 * damage as 1000 minus health. exposed() puts one straight into EXPOSED by saving it, overwriting
 * the state and both cooldowns in the saved tag and loading it back, so each attack test starts
 * one tick before the Thrasher acts.
 */
package com.midadex.sculkandscavenge;

import static com.midadex.sculkandscavenge.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.sculkandscavenge.content.thrasher.entity.PoisonGlobEntity;
import com.midadex.sculkandscavenge.content.thrasher.entity.ThrasherEntity;
import com.midadex.sculkandscavenge.registry.ModEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

class ThrasherTest {
    /** A surfaced Thrasher at the origin, facing +z, with the two cooldowns given. */
    static ThrasherEntity exposed(ServerLevel level, int attackCooldown, int burrowCooldown) {
        ThrasherEntity thrasher = spawn(level, ModEntities.THRASHER.get(), 0, 1, 0);
        // Starting from its own save keeps every other field, such as position and health, so only
        // the three keys put below change.
        CompoundTag tag = thrasher.saveWithoutId(new CompoundTag());
        tag.putInt("ThrasherState", ThrasherEntity.EXPOSED);
        tag.putInt("AttackCooldown", attackCooldown);
        tag.putInt("BurrowCooldown", burrowCooldown);
        thrasher.load(tag);
        return thrasher;
    }

    @Test
    void aPlayerGazingDownAtItFor80TicksMakesItEruptAndStandExposed() {
        ServerLevel level = level();
        ThrasherEntity thrasher = spawn(level, ModEntities.THRASHER.get(), 0, 1, 0);
        ServerPlayer player = player(level, 0, -4);
        // Eyes 1.62 up and 4 blocks back look at its feet 22 degrees down.
        player.setXRot(22);
        // Gazing for 79 ticks leaves it dormant; the 80th tick makes it erupt, take the player as
        // target and stand 6.5 blocks tall.
        tick(level, 79);
        assertEquals(ThrasherEntity.DORMANT, thrasher.getThrasherState());
        tick(level, 1);
        assertEquals(ThrasherEntity.ERUPTING, thrasher.getThrasherState());
        assertSame(player, thrasher.getTarget());
        assertEquals("erupt", triggered(thrasher, "actions"));
        assertEquals(6.5, thrasher.getBoundingBox().getYsize(), 1.0E-6);
        tick(level, 32);
        assertEquals(ThrasherEntity.EXPOSED, thrasher.getThrasherState());
    }

    @Test
    void slamsATargetWithinSevenBlocksThenTakesHalfAgainAsMuchDamage() {
        ServerLevel level = level();
        ServerPlayer player = player(level, 0, 5);
        // Attack cooldown 1 lets it act on the next tick, while burrow cooldown 500 outlasts the
        // test; the player is 5 blocks off, within 7, so it slams.
        ThrasherEntity thrasher = exposed(level, 1, 500);
        tick(level, 1);
        assertEquals(ThrasherEntity.SLAMMING, thrasher.getThrasherState());
        assertEquals("slam", triggered(thrasher, "actions"));
        assertEquals(9.5, thrasher.getBoundingBox().getXsize(), 1.0E-6);
        // Loading keeps the state, its timer and the posture's box.
        tick(level, 5);
        ThrasherEntity loaded = ModEntities.THRASHER.get().create(level);
        loaded.load(thrasher.saveWithoutId(new CompoundTag()));
        assertEquals(ThrasherEntity.SLAMMING, loaded.getThrasherState());
        assertEquals(5, loaded.getStateTime());
        assertEquals(1.45, loaded.getBoundingBox().getYsize(), 1.0E-6);
        // 13 more ticks, 18 since the slam began, and the slam has hit the player for 24.
        tick(level, 13);
        assertEquals(1000 - 24, player.getHealth());
        tick(level, 20);
        // After 20 ticks more it is VULNERABLE, and a 10-point hit then costs 15, half again as
        // much, from its 360 health.
        assertEquals(ThrasherEntity.VULNERABLE, thrasher.getThrasherState());
        thrasher.hurt(level.damageSources().mobAttack(player), 10);
        assertEquals(360 - 15, thrasher.getHealth());
    }

    @Test
    void spitsAPoisonGlobAtATargetBeyondSevenBlocks() {
        ServerLevel level = level();
        // 8 blocks off is beyond 7, so instead of slamming it spits one glob and stays EXPOSED.
        ServerPlayer player = player(level, 0, 8);
        ThrasherEntity thrasher = exposed(level, 1, 500);
        tick(level, 1);
        assertEquals(ThrasherEntity.EXPOSED, thrasher.getThrasherState());
        assertEquals(1, all(level, PoisonGlobEntity.class).size());
        tick(level, 20);
        // Within 20 ticks the glob has hit for 7 and left poison on the player.
        assertEquals(1000 - 7, player.getHealth());
        assertTrue(player.hasEffect(MobEffects.POISON));
    }

    @Test
    void burrowsUntouchableThenEruptsUnderItsTargetAndStaysUp() {
        ServerLevel level = level();
        ServerPlayer player = player(level, 6, 0);
        // The cooldowns are swapped: burrow 1 makes it burrow on the first tick, and attack 500
        // keeps it from attacking first.
        ThrasherEntity thrasher = exposed(level, 500, 1);
        tick(level, 1);
        assertEquals(ThrasherEntity.BURROWED, thrasher.getThrasherState());
        assertEquals(0.25, thrasher.getBoundingBox().getYsize(), 1.0E-6);
        // While it is burrowed a 10-point hit is refused, so hurt returns false and health stays
        // at 360.
        assertFalse(thrasher.hurt(level.damageSources().mobAttack(player), 10));
        assertEquals(360, thrasher.getHealth());
        // 52 ticks later it erupts at the player's x = 6 on the floor at y = 1, and within 13 more
        // ticks the eruption hits the player for 22.
        tick(level, 52);
        assertEquals(ThrasherEntity.ERUPTING, thrasher.getThrasherState());
        assertEquals(6.0, thrasher.getX(), 1.0E-6);
        assertEquals(1.0, thrasher.getY(), 1.0E-6);
        tick(level, 13);
        assertEquals(1000 - 22, player.getHealth());
        // Back up, it waits out a new burrow cooldown rather than burrowing again at once.
        tick(level, 20);
        assertEquals(ThrasherEntity.EXPOSED, thrasher.getThrasherState());
    }
}
