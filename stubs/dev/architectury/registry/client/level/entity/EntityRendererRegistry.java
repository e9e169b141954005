// Stand-in for Architectury's EntityRendererRegistry: PROVIDERS holds each type's renderer
// provider, for the host to read.
package dev.architectury.registry.client.level.entity;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;

public final class EntityRendererRegistry {
    public static final Map<Supplier<? extends EntityType<?>>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    private EntityRendererRegistry() {}
    /**
     * This stub only stores the provider in PROVIDERS; Architectury passes it on to the game's
     * renderer registration.
     */
    public static <T extends Entity> void register(Supplier<? extends EntityType<? extends T>> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }
}
