/*
 * Tests the Sculken Raven and its bomb. A raven spawned from its egg climbs above a player and
 * drops a bomb. A bomb falling on its own bursts, damaging only players within its radius.
 */
package com.midadex.sculkandscavenge;

import static com.midadex.sculkandscavenge.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.sculkandscavenge.content.raven.entity.SculkenBomb;
import com.midadex.sculkandscavenge.content.raven.entity.SculkenRavenEntity;
import com.midadex.sculkandscavenge.registry.ModEntities;
import com.midadex.sculkandscavenge.registry.ModItems;
import com.midadex.sculkandscavenge.registry.ModParticles;

import dev.architectury.core.item.ArchitecturySpawnEggItem;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class SculkenRavenTest {
    @Test
    void summonedByItsEggItRisesAboveThePlayerAndDropsABomb() {
        ServerLevel level = level();
        ServerPlayer player = player(level, 0, 0);
        ArchitecturySpawnEggItem egg = (ArchitecturySpawnEggItem) ModItems.SCULKEN_RAVEN_SPAWN_EGG.get();
        // Spawning from the type the egg reports checks that the egg and the raven class agree.
        SculkenRavenEntity raven = (SculkenRavenEntity) spawn(level, egg.getType(new ItemStack(egg)), 0, 1, 6);
        tick(level, 40);
        assertSame(player, raven.getTarget());
        // After 40 ticks the raven has chosen the player as its target, hovers at y = 9 and has
        // dropped exactly one bomb.
        assertEquals(9.0, raven.getY(), 1.0E-6);
        assertEquals(1, all(level, SculkenBomb.class).size());
        assertEquals("drop", triggered(raven, "actions"));
    }

    @Test
    void bombBurstsOnTheFloorHurtingWithinItsRadiusButNotRavens() {
        ServerLevel level = level();
        ServerPlayer near = player(level, 2, 0);
        ServerPlayer far = player(level, 5, 0);
        // The owner is created but never placed in the level; it only takes the damage credit.
        SculkenRavenEntity owner = ModEntities.SCULKEN_RAVEN.get().create(level);
        SculkenRavenEntity raven = spawn(level, ModEntities.SCULKEN_RAVEN.get(), 0, 1, -2);
        raven.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0);
        SculkenBomb bomb = spawn(level, ModEntities.SCULKEN_BOMB.get(), 0, 3, 0);
        bomb.setOwner(owner);
        tick(level, 20);
        assertTrue(bomb.isRemoved());
        assertEquals(1000 - 4, near.getHealth());
        assertSame(owner, near.getLastDamageSource().getEntity());
        assertEquals(1000, far.getHealth());
        // The player 2 blocks away loses 4 and the one 5 away loses nothing, while the raven 2
        // blocks away stays at 60.
        assertEquals(60, raven.getHealth());
        // The burst sends 24 AREA particles.
        assertEquals(24, level.sentParticles.get(ModParticles.AREA.get()));
    }
}
