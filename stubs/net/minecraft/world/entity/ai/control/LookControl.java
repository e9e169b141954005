// Stand-in for Minecraft's LookControl: turns the head to face the entity's eyes at once.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    public void setLookAt(Entity entity, float maxYaw, float maxPitch) {
        Vec3 to = entity.getEyePosition().subtract(mob.getEyePosition());
        // Turns at once, ignoring both limits, unlike Minecraft's gradual turn.
        mob.yHeadRot = (float) Math.toDegrees(Math.atan2(-to.x, to.z));
    }
}
