// Stand-in for Minecraft's MeleeAttackGoal: walks to the target and hits it within reach, at
// most once each 20 ticks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
    private final Mob mob;
    private final double speed;
    private int cooldown;

    /**
     * followEvenIfNotSeen is ignored; Minecraft uses it to keep chasing unseen targets.
     */
    public MeleeAttackGoal(Mob mob, double speed, boolean followEvenIfNotSeen) { this.mob = mob; this.speed = speed; }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (cooldown > 0) cooldown--;
        if (target == null || !target.isAlive()) return;
        mob.getNavigation().moveTo(target, speed);
        double reach = mob.getBbWidth() * 2.0 * mob.getBbWidth() * 2.0 + target.getBbWidth();
        if (cooldown <= 0 && mob.distanceToSqr(target) <= reach) { mob.doHurtTarget(target); cooldown = 20; }
    }
}
