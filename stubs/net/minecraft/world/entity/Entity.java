// Stand-in for Minecraft's Entity: id, UUID, position and box, motion, rotations, synced data
// and save data. tick only counts ticks; move() is the shared fall-and-land step.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData entityData;
    protected final Random random = new Random();
    private EntityDimensions dimensions;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private AABB boundingBox;
    private float yRot, xRot;
    private boolean removed, noGravity, onGround;
    public boolean noPhysics;
    public int tickCount;
    public float walkDist;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        dimensions = type.getDimensions();
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        entityData = builder.build();
        setPos(0, 0, 0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);
    /**
     * Only counts ticks, while Minecraft's tick also runs the base ticking, such as fire and
     * portals.
     */
    public void tick() { tickCount++; }

    /** Moves by the delta movement with gravity 0.08, lands on a colliding block, then damps. */
    protected void move() {
        Vec3 d = noGravity || noPhysics ? deltaMovement : deltaMovement.add(0, -0.08, 0), next = position.add(d);
        onGround = false;
        // Only a fall onto blocks below is checked, so walls and ceilings are passed through,
        // unlike Minecraft's move.
        for (int y = (int) Math.floor(position.y); !noPhysics && d.y <= 0 && y >= Math.floor(next.y); y--) {
            BlockPos below = BlockPos.containing(next.x, y, next.z);
            if (y + 1 <= position.y + 1.0E-6 && !level.getBlockState(below).getCollisionShape(level, below).isEmpty()) {
                next = new Vec3(next.x, y + 1, next.z);
                d = new Vec3(d.x, 0, d.z);
                onGround = true;
                break;
            }
        }
        walkDist += (float) Math.sqrt(next.subtract(position).horizontalDistanceSqr());
        setPos(next);
        // The damping is fixed here, while Minecraft takes the friction of the block underfoot.
        deltaMovement = d.multiply(0.91, 0.98, 0.91);
    }

    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public void setPos(Vec3 pos) { position = pos; boundingBox = dimensions.makeBoundingBox(pos); }
    public void setPos(double x, double y, double z) { setPos(new Vec3(x, y, z)); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); }
    public AABB getBoundingBox() { return boundingBox; }
    public float getBbWidth() { return dimensions.width(); }
    public float getEyeHeight() { return dimensions.eyeHeight(); }
    public double getEyeY() { return position.y + getEyeHeight(); }
    public Vec3 getEyePosition() { return position.add(0, getEyeHeight(), 0); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Vec3 getLookAngle() { return Vec3.directionFromRotation(xRot, yRot); }
    public boolean onGround() { return onGround; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }
    public boolean isRemoved() { return removed; }
    /**
     * Only sets the flag, while Minecraft also takes the entity out of its level.
     */
    public void discard() { removed = true; }
    public boolean isAlive() { return !removed; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public boolean isPushable() { return false; }
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {}
    public void startSeenByPlayer(ServerPlayer player) {}
    public void stopSeenByPlayer(ServerPlayer player) {}
    protected EntityDimensions getDefaultDimensions(Pose pose) { return type.getDimensions(); }
    public void refreshDimensions() { dimensions = getDefaultDimensions(Pose.STANDING); setPos(position); }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Only the position is written, while Minecraft also saves motion, rotation and UUID.
        tag.putDouble("X", position.x); tag.putDouble("Y", position.y); tag.putDouble("Z", position.z);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) { setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z")); readAdditionalSaveData(tag); }
}
