// Stand-in for Minecraft's NearestAttackableTargetGoal: with no live target, targets the nearest
// live entity of its class within FOLLOW_RANGE.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> type;

    /**
     * mustSee is ignored; Minecraft then requires line of sight to the target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) { this.mob = mob; this.type = type; }

    @Override
    public void tick() {
        if (mob.getTarget() != null && mob.getTarget().isAlive()) return;
        double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        mob.level().getEntitiesOfClass(type, mob.getBoundingBox().inflate(range), e -> e != mob && e.isAlive() && e.distanceToSqr(mob) <= range * range)
                .stream().min(Comparator.comparingDouble(e -> e.distanceToSqr(mob))).ifPresent(mob::setTarget);
    }
}
