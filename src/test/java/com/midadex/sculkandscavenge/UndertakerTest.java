/*
 * Checks the Undertaker and its bullet. The egg's type spawns an Undertaker that targets the
 * player and shoots, and a bullet hurts the player for its owner's attack damage while flying
 * through Undertakers. On a client, a spawned bullet leaves a coloured particle that stays in
 * place and fades.
 */
package com.midadex.sculkandscavenge;

import static com.midadex.sculkandscavenge.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.sculkandscavenge.client.particle.FlatColoredParticle;
import com.midadex.sculkandscavenge.content.undertaker.entity.UndertakerBullet;
import com.midadex.sculkandscavenge.content.undertaker.entity.UndertakerEntity;
import com.midadex.sculkandscavenge.registry.ModEntities;
import com.midadex.sculkandscavenge.registry.ModItems;

import dev.architectury.core.item.ArchitecturySpawnEggItem;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class UndertakerTest {
    @Test
    void summonedByItsEggItTargetsThePlayerAndShoots() {
        ServerLevel level = level();
        ServerPlayer player = player(level, 0, 0);
        ArchitecturySpawnEggItem egg = (ArchitecturySpawnEggItem) ModItems.UNDERTAKER_SPAWN_EGG.get();
        // The egg's own type is spawned 8 blocks off along z; within 20 ticks it has the player as
        // target and one bullet out.
        UndertakerEntity undertaker = (UndertakerEntity) spawn(level, egg.getType(new ItemStack(egg)), 0, 1, 8);
        tick(level, 20);
        assertSame(player, undertaker.getTarget());
        assertEquals(1, all(level, UndertakerBullet.class).size());
        assertEquals("shoot", triggered(undertaker, "actions"));
    }

    @Test
    void bulletHurtsForItsOwnersAttackDamageAndPassesUndertakers() {
        ServerLevel level = level();
        ServerPlayer player = player(level, 0, 0);
        UndertakerEntity owner = spawn(level, ModEntities.UNDERTAKER.get(), 0, 1, 9);
        UndertakerEntity other = spawn(level, ModEntities.UNDERTAKER.get(), 0, 1, 5);
        owner.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(7);
        // Moving -0.9 along z each tick from z = 10, the bullet passes the other Undertaker at z =
        // 5 after about 6 ticks and reaches the player at z = 0 after about 11, inside the 15
        // ticked.
        UndertakerBullet bullet = spawn(level, ModEntities.UNDERTAKER_BULLET.get(), 0, 2, 10);
        bullet.setOwner(owner);
        bullet.setDeltaMovement(0, 0, -0.9);
        tick(level, 15);
        assertEquals(1000 - 7, player.getHealth());
        assertSame(owner, player.getLastDamageSource().getEntity());
        // Both Undertakers keep their full 30 health, so the bullet hit neither of them.
        assertEquals(30, owner.getHealth());
        assertEquals(30, other.getHealth());
        assertTrue(bullet.isRemoved());
    }

    @Test
    void onAClientTheBulletLeavesAStillSwirlInItsColourThatFades() {
        ClientLevel level = clientLevel();
        spawn(level, ModEntities.UNDERTAKER_BULLET.get(), 1, 2, 3);
        tick(level, 6);
        FlatColoredParticle particle = (FlatColoredParticle) level.particles.get(0);
        assertEquals(0.545f, particle.rCol);
        assertEquals(0.102f, particle.gCol);
        assertEquals(0.102f, particle.bCol);
        // x stays at the spawn x of 1 and alpha is down to 0.5 after 6 ticks, so the swirl stays
        // put as it fades.
        assertEquals(1.0, particle.x);
        assertEquals(0.5f, particle.alpha);
    }
}
