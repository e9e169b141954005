// Stand-in for Minecraft's Player: a living entity made by the host, eyes 1.62 up, with what its
// hands hold.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    /**
     * A hand with nothing set reads as null, unlike Minecraft, which gives ItemStack.EMPTY.
     */
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    protected Player(Level level) { super(EntityType.PLAYER, level); }
    @Override public float getEyeHeight() { return 1.62F; }
    /** Null for an empty hand. */
    public ItemStack getItemInHand(InteractionHand hand) { return hands.get(hand); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
}
