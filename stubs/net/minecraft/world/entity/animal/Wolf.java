// Stand-in for Minecraft's Wolf: a plain mob here (no taming or goals of its own).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Wolf extends Mob {
    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }
    public boolean isFood(ItemStack stack) { return false; }
}
