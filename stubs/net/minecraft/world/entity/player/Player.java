// Stand-in for Minecraft's Player: a living entity made by the host, eyes 1.62 up.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    protected Player(Level level) { super(EntityType.PLAYER, level); }
    @Override public float getEyeHeight() { return 1.62F; }
}
