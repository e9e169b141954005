/*
 * Tests the Omen of Famine's two projectiles. Each gets an owner and a fixed speed, and the level
 * runs until it should have reached a player. The tests then check damage, hunger, credit to the
 * owner and that Omens are passed unharmed.
 */
package com.midadex.sculkandscavenge;

import static com.midadex.sculkandscavenge.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.sculkandscavenge.content.famine.entity.FamineBoltEntity;
import com.midadex.sculkandscavenge.content.famine.entity.FamineSpecterEntity;
import com.midadex.sculkandscavenge.content.famine.entity.OmenOfFamineEntity;
import com.midadex.sculkandscavenge.registry.ModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class FamineProjectilesTest {
    /** An Omen that stays where it is put. */
    static OmenOfFamineEntity omen(ServerLevel level, double x) {
        // OmenOfFamineTest reuses this to place its Omens.
        OmenOfFamineEntity omen = spawn(level, ModEntities.OMEN_OF_FAMINE.get(), x, 1, 0);
        omen.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0);
        return omen;
    }

    @Test
    void boltHurtsAndStarvesTheFirstTargetAndPassesOmens() {
        ServerLevel level = level();
        ServerPlayer player = player(level, 7, 0);
        OmenOfFamineEntity owner = omen(level, 0), other = omen(level, 3);
        FamineBoltEntity bolt = spawn(level, ModEntities.FAMINE_BOLT.get(), -1, 2, 0);
        bolt.setOwner(owner);
        bolt.setDeltaMovement(0.72, 0, 0);
        // 12 ticks at 0.72 carry the bolt 8.64 blocks from x = -1, through both Omens at 0 and 3
        // to the player at 7.
        tick(level, 12);
        assertEquals(1000 - 6, player.getHealth());
        assertTrue(player.hasEffect(MobEffects.HUNGER));
        assertSame(owner, player.getLastDamageSource().getEntity());
        assertEquals(440, owner.getHealth());
        assertEquals(440, other.getHealth());
        assertTrue(bolt.isRemoved());
    }

    @Test
    void specterHurtsAPlayerItCrossesOnceAndNotItsOmen() {
        ServerLevel level = level();
        ServerPlayer player = player(level, 5, 0);
        OmenOfFamineEntity owner = omen(level, 0);
        FamineSpecterEntity specter = spawn(level, ModEntities.FAMINE_SPECTER.get(), 0, 1, 0);
        specter.setOwner(owner);
        specter.setDeltaMovement(0.78, 0, 0);
        // At 0.78 a tick the specter crosses the player at 5 within 20 ticks. The player loses 5
        // only once, and the specter is gone by tick 41.
        tick(level, 20);
        assertEquals(1000 - 5, player.getHealth());
        assertTrue(player.hasEffect(MobEffects.HUNGER));
        assertEquals(440, owner.getHealth());
        tick(level, 21);
        assertTrue(specter.isRemoved());
    }
}
