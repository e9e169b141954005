// Stand-in for Minecraft's EntityType: a factory, a category and a size; the game's HUSK and PLAYER.
package net.minecraft.world.entity;

import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<Husk> HUSK = Builder.of(Husk::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("husk");
    /** Players are made by the host, never by their type. */
    public static final EntityType<Player> PLAYER = Builder.<Player>of((type, level) -> null, MobCategory.MISC).sized(0.6F, 1.8F).build("player");

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final String name;

    private EntityType(EntityFactory<T> factory, EntityDimensions dimensions, String name) { this.factory = factory; this.dimensions = dimensions; this.name = name; }

    public T create(Level level) { return factory.create(this, level); }

    public T create(ServerLevel level, Consumer<T> setup, BlockPos pos, MobSpawnType reason, boolean alignToBottom, boolean offsetY) {
        T entity = create(level);
        if (entity == null) return null;
        // alignToBottom, offsetY and reason are ignored here, while Minecraft uses them to raise
        // the entity and finish its spawn.
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        if (setup != null) setup.accept(entity);
        return entity;
    }

    public EntityDimensions getDimensions() { return dimensions; }
    @Override public String toString() { return name; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> sized(float width, float height) { dimensions = EntityDimensions.scalable(width, height); return this; }
        /**
         * The tracking range, the update interval and the category given to of are all dropped
         * here.
         */
        public Builder<T> clientTrackingRange(int chunks) { return this; }
        public Builder<T> updateInterval(int ticks) { return this; }
        public EntityType<T> build(String name) { return new EntityType<>(factory, dimensions, name); }
    }
}
