// Stand-in for Minecraft's Projectile: an owner, and which entities it may hit (live, living
// ones, as only those are pickable). It has no movement of its own.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void setOwner(Entity owner) { this.owner = owner; }
    public Entity getOwner() { return owner; }
    /**
     * Skips the owner's vehicle check and admits only living entities, unlike Minecraft, where
     * boats can be hit too.
     */
    protected boolean canHitEntity(Entity entity) { return entity instanceof LivingEntity && entity.isAlive(); }
    protected void onHitEntity(EntityHitResult result) {}
}
