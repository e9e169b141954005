// Stand-in for Architectury's ParticleProviderRegistry: PROVIDERS holds each particle type's
// provider; a provider's one sprite is named by the type.
package dev.architectury.registry.client.particle;

import dev.architectury.registry.registries.RegistrySupplier;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.*;

public final class ParticleProviderRegistry {
    public static final Map<RegistrySupplier<? extends ParticleType<?>>, DeferredParticleProvider<?>> PROVIDERS = new LinkedHashMap<>();

    private ParticleProviderRegistry() {}
    public static <T extends ParticleOptions> void register(RegistrySupplier<? extends ParticleType<T>> type, DeferredParticleProvider<T> provider) { PROVIDERS.put(type, provider); }

    /** What the client does for one spawn: null when no provider is registered for its type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Particle createParticle(ParticleOptions options, ClientLevel level, double x, double y, double z, double xs, double ys, double zs) {
        for (var entry : PROVIDERS.entrySet()) {
            if (entry.getKey().get() != options.getType()) continue;
            // Here every sprite request gets the one sprite named by the type's id, whatever the
            // random; in the game the set holds the textures loaded for that type.
            ParticleProvider provider = entry.getValue().create(random -> new TextureAtlasSprite(entry.getKey().getId()));
            return provider.createParticle(options, level, x, y, z, xs, ys, zs);
        }
        return null;
    }

    public interface DeferredParticleProvider<T extends ParticleOptions> {
        ParticleProvider<T> create(ExtendedSpriteSet sprites);
    }

    public interface ExtendedSpriteSet extends SpriteSet {}
}
