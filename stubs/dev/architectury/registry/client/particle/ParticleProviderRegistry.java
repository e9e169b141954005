// Stand-in for Architectury's ParticleProviderRegistry: PROVIDERS holds each particle type's
// provider; a provider gets the sprites that the type's particles/<name>.json lists.
package dev.architectury.registry.client.particle;

import com.google.gson.JsonParser;
import dev.architectury.registry.registries.RegistrySupplier;
import java.io.*;
import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.*;
import net.minecraft.resources.ResourceLocation;

public final class ParticleProviderRegistry {
    public static final Map<RegistrySupplier<? extends ParticleType<?>>, DeferredParticleProvider<?>> PROVIDERS = new LinkedHashMap<>();

    private ParticleProviderRegistry() {}
    public static <T extends ParticleOptions> void register(RegistrySupplier<? extends ParticleType<T>> type, DeferredParticleProvider<T> provider) { PROVIDERS.put(type, provider); }

    /** What the client does for one spawn: null when no provider is registered for its type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Particle createParticle(ParticleOptions options, ClientLevel level, double x, double y, double z, double xs, double ys, double zs) {
        for (var entry : PROVIDERS.entrySet()) {
            if (entry.getKey().get() != options.getType()) continue;
            ParticleProvider provider = entry.getValue().create(sprites(entry.getKey().getId()));
            return provider.createParticle(options, level, x, y, z, xs, ys, zs);
        }
        return null;
    }

    private static ExtendedSpriteSet sprites(ResourceLocation id) {
        String path = "assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        try (InputStream in = ParticleProviderRegistry.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing particle definition " + path);
            List<TextureAtlasSprite> sprites = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("textures").asList().stream()
                    .map(t -> t.getAsString().split(":", 2)).map(n -> new TextureAtlasSprite(ResourceLocation.fromNamespaceAndPath(n[0], n[1]))).toList();
            return random -> sprites.get(random.nextInt(sprites.size()));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface DeferredParticleProvider<T extends ParticleOptions> {
        ParticleProvider<T> create(ExtendedSpriteSet sprites);
    }

    public interface ExtendedSpriteSet extends SpriteSet {}
}
