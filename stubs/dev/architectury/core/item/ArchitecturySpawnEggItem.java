// Stand-in for Architectury's ArchitecturySpawnEggItem: a spawn egg that keeps its entity type's
// supplier and colours, and reads the type only when asked.
package dev.architectury.core.item;

import dev.architectury.registry.registries.RegistrySupplier;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class ArchitecturySpawnEggItem extends Item {
    private final RegistrySupplier<? extends EntityType<? extends Mob>> entityType;
    private final int backgroundColor, highlightColor;

    public ArchitecturySpawnEggItem(RegistrySupplier<? extends EntityType<? extends Mob>> entityType, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.entityType = entityType;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    /**
     * This stub ignores the stack; Minecraft's spawn egg first checks the stack's entity data for
     * a type.
     */
    public EntityType<?> getType(ItemStack stack) { return entityType.get(); }
    public int getColor(int tintIndex) { return tintIndex == 0 ? backgroundColor : highlightColor; }
}
