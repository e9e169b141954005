// Stand-in for Minecraft's ParticleOptions: what one spawn of a particle carries.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
