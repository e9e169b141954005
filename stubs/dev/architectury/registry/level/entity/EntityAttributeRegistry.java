// Stand-in for Architectury's EntityAttributeRegistry: gives a type its attributes in the game.
package dev.architectury.registry.level.entity;

import java.util.function.Supplier;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public final class EntityAttributeRegistry {
    private EntityAttributeRegistry() {}
    public static void register(Supplier<? extends EntityType<? extends LivingEntity>> type, Supplier<AttributeSupplier.Builder> attributes) {
        // This stub calls both suppliers at once; Architectury waits for the game's attribute
        // event.
        DefaultAttributes.SUPPLIERS.put(type.get(), attributes.get().build());
    }
}
