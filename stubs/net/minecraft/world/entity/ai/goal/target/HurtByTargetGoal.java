// Stand-in for Minecraft's HurtByTargetGoal: targets whoever hurt the mob last.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final Mob mob;
    private int timestamp;

    /**
     * The classes are ignored; Minecraft skips retaliating against those types.
     */
    public HurtByTargetGoal(Mob mob, Class<?>... ignored) { this.mob = mob; }

    @Override
    public void tick() {
        LivingEntity attacker = mob.getLastHurtByMob();
        if (attacker != null && attacker.isAlive() && mob.getLastHurtByMobTimestamp() != timestamp) {
            timestamp = mob.getLastHurtByMobTimestamp();
            mob.setTarget(attacker);
        }
    }
}
