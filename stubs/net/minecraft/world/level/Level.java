// Stand-in for Minecraft's Level: holds entities and blocks (AIR where none is set), ticks
// the entities as the host's loop does, and answers the queries the mod makes.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public abstract class Level {
    public final boolean isClientSide;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private final DamageSources damageSources = new DamageSources();

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    /** One game tick: every entity not removed ticks, then the removed ones are dropped. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) if (!entity.isRemoved()) entity.tick();
        entities.removeIf(Entity::isRemoved);
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e));
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).filter(filter).toList();
    }
    public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null); }
    protected List<Entity> entities() { return entities; }

    /**
     * The range is always a limit here, while Minecraft treats a negative range as unlimited.
     */
    public Player getNearestPlayer(Entity from, double range) {
        Player nearest = null;
        for (Player p : getEntitiesOfClass(Player.class, from.getBoundingBox().inflate(range), Player::isAlive))
            if (p.distanceToSqr(from) <= range * range && (nearest == null || p.distanceToSqr(from) < nearest.distanceToSqr(from))) nearest = p;
        return nearest;
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * Always true and notifies nothing, unlike Minecraft, which updates neighbors.
     */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos.immutable(), state); return true; }
    /**
     * Fixed to the overworld's defaults; Minecraft takes the range from the dimension type.
     */
    public int getMinBuildHeight() { return -64; }
    public int getMaxBuildHeight() { return 320; }

    /** Walks the segment in tenth-of-a-block steps and stops at the first block that collides. */
    public HitResult clip(ClipContext context) {
        Vec3 delta = context.to().subtract(context.from());
        int steps = (int) Math.ceil(delta.length() * 10.0) + 1;
        for (int i = 0; i <= steps; i++) {
            Vec3 point = context.from().add(delta.scale(i / (double) steps));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            // The hit location is the sampled point, up to a tenth of a block inside the block,
            // not Minecraft's exact face.
            if (!getBlockState(pos).getCollisionShape(this, pos).isEmpty()) return new HitResult(point, HitResult.Type.BLOCK);
        }
        return new HitResult(context.to(), HitResult.Type.MISS);
    }

    public GameRules getGameRules() { return gameRules; }
    public DamageSources damageSources() { return damageSources; }
    public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}
}
