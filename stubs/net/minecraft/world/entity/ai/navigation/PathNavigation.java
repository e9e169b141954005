// Stand-in for Minecraft's PathNavigation: steps the mob straight toward the point, speed ×
// MOVEMENT_SPEED blocks a tick on the ground plane, until it is within a block.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 destination;
    private Entity followed;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * Always returns true and later steps straight, unlike Minecraft, which returns false when no
     * path is found and walks around blocks.
     */
    public boolean moveTo(double x, double y, double z, double speed) { destination = new Vec3(x, y, z); followed = null; this.speed = speed; return true; }
    public boolean moveTo(Entity entity, double speed) { moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); followed = entity; return true; }
    public void stop() { destination = null; followed = null; }
    public boolean isDone() { return destination == null; }

    public void tick() {
        if (followed != null) destination = followed.position();
        if (destination == null) return;
        Vec3 to = destination.subtract(mob.position());
        if (to.horizontalDistanceSqr() < 1.0) { stop(); return; }
        Vec3 step = new Vec3(to.x, 0, to.z).normalize().scale(speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        mob.setDeltaMovement(step.x, mob.getDeltaMovement().y, step.z);
    }
}
