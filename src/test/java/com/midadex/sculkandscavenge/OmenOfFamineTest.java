/*
 * Tests the Omen of Famine's effects on the world and on players: withering ground, its attack
 * sequence and a tether that starves its target. Each test builds a fresh level and places the
 * Omen with FamineProjectilesTest.omen.
 */
package com.midadex.sculkandscavenge;

import static com.midadex.sculkandscavenge.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.sculkandscavenge.content.famine.entity.FamineBoltEntity;
import com.midadex.sculkandscavenge.content.famine.entity.FamineSpecterEntity;
import com.midadex.sculkandscavenge.content.famine.entity.OmenOfFamineEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class OmenOfFamineTest {
    @Test
    void withersGrassAndStripsPlantsOnlyWithMobGriefingOn() {
        // Runs the same setup twice, with mob griefing on and then off, on an 11 by 11 patch of
        // grass with a poppy on every block.
        for (boolean griefing : new boolean[] {true, false}) {
            ServerLevel level = level();
            level.getGameRules().getRule(GameRules.RULE_MOBGRIEFING).set(griefing, null);
            for (int x = -5; x <= 5; x++) for (int z = -5; z <= 5; z++) {
                level.setBlockAndUpdate(new BlockPos(x, 0, z), Blocks.GRASS_BLOCK.defaultBlockState());
                level.setBlockAndUpdate(new BlockPos(x, 1, z), Blocks.POPPY.defaultBlockState());
            }
            FamineProjectilesTest.omen(level, 0);
            tick(level, 200);
            int withered = 0, stripped = 0;
            for (int x = -5; x <= 5; x++) for (int z = -5; z <= 5; z++) {
                if (level.getBlockState(new BlockPos(x, 0, z)).is(Blocks.COARSE_DIRT)) withered++;
                if (level.getBlockState(new BlockPos(x, 1, z)).is(Blocks.AIR)) stripped++;
            }
            // Only presence is checked: some coarse dirt and some removed poppies with griefing
            // on, none with it off.
            assertEquals(griefing, withered > 0, "withered " + withered);
            assertEquals(griefing, stripped > 0, "stripped " + stripped);
        }
    }

    @Test
    void firesBoltPairsSummonsHusksToTheCapAndProjectsSpectersAtAFarTarget() {
        ServerLevel level = level();
        ServerPlayer player = player(level, 12, 0);
        OmenOfFamineEntity omen = FamineProjectilesTest.omen(level, 0);
        for (int i = 0; i < 5; i++) spawn(level, EntityType.HUSK, -4 + 2 * i, 1, 10);
        // By tick 60 the Omen has fired two bolts at the player 12 blocks away and triggered its
        // cast animation.
        tick(level, 60);
        assertEquals(2, all(level, FamineBoltEntity.class).size());
        assertEquals("cast", triggered(omen, "actions"));
        tick(level, 20);
        List<Husk> husks = all(level, Husk.class);
        // Twenty ticks later a sixth husk has joined the five placed ones. The test takes it as
        // the last in the list; it targets the player and has weakness.
        assertEquals(6, husks.size());
        assertSame(player, husks.get(5).getTarget());
        assertTrue(husks.get(5).hasEffect(MobEffects.WEAKNESS));
        tick(level, 60);
        // Sixty ticks more bring three specters.
        assertEquals(3, all(level, FamineSpecterEntity.class).size());
    }

    @Test
    void tetherStarvesItsTargetEndsWhenTheTargetStandsStillAndIsNotLoaded() {
        ServerLevel level = level();
        ServerPlayer player = player(level, 5, 0);
        OmenOfFamineEntity omen = FamineProjectilesTest.omen(level, 0);
        tick(level, 180);
        assertSame(player, omen.getTetherTarget());
        assertTrue(player.hasEffect(MobEffects.HUNGER));
        // Reloading from its own save data clears the tether target.
        omen.load(omen.saveWithoutId(new CompoundTag()));
        assertNull(omen.getTetherTarget());
        tick(level, 76);
        assertSame(player, omen.getTetherTarget());
        // The player never moves here. The tether returns 76 ticks after the reload and is dropped
        // within 5 more.
        tick(level, 5);
        assertNull(omen.getTetherTarget());
    }
}
