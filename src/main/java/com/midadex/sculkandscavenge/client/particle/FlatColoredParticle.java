/*
 * A client particle type for flat, coloured specks. Provider is the factory the particle engine
 * calls with a SpriteSet. It builds a particle at the spawn point, takes the three speed arguments
 * as its colour, and picks one sprite from the set. Each tick the base class ages it and removes
 * it once its age reaches the lifetime, while tick fades its alpha.
 */
package com.midadex.sculkandscavenge.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A flat particle that stays where it was spawned. The three speed arguments of the spawn carry
 * its red, green and blue, and it fades out over its short lifetime.
 */
public final class FlatColoredParticle extends TextureSheetParticle {
    private FlatColoredParticle(ClientLevel level, double x, double y, double z, double red, double green, double blue) {
        super(level, x, y, z);
        // The values are used directly as colour multipliers, so callers pass them from 0 to 1.
        // SculkenBomb, for example, passes 0.435, 0.847 and 0.784.
        this.rCol = (float) red;
        this.gCol = (float) green;
        this.bCol = (float) blue;
        // 12 ticks is 0.6 s; the quad is 0.15 blocks across.
        this.lifetime = 12;
        this.quadSize = 0.15f;
    }

    @Override
    public void tick() {
        super.tick();
        // Alpha falls linearly from 1 at spawn to 0 at the end of the lifetime.
        this.alpha = 1.0f - (float) this.age / this.lifetime;
    }

    public static final class Provider implements ParticleProvider<SimpleParticleType> {
        /**
         * The sprites given when the provider is registered. Every particle it makes picks one of
         * them.
         */
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double red, double green, double blue) {
            FlatColoredParticle particle = new FlatColoredParticle(level, x, y, z, red, green, blue);
            particle.pickSprite(this.sprites);
            return particle;
        }
    }
}
