// Stand-in for Minecraft's Wolf: a plain mob here (no goals of its own) that a bone tames.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Wolf extends Mob {
    private boolean tame;

    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }
    /**
     * Always false here; Minecraft's Wolf accepts meat as food.
     */
    public boolean isFood(ItemStack stack) { return false; }
    public boolean isTame() { return tame; }

    /** A bone in the player's hand tames it (the game's one-in-three chance is left out). */
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        if (held == null || !held.is(Items.BONE)) return InteractionResult.PASS;
        // Sets no owner, unlike Minecraft.
        tame = true;
        return InteractionResult.SUCCESS;
    }
}
