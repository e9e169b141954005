// Stand-in for Minecraft's ClientLevel: a client world; addParticle makes the particle through
// the provider registered with Architectury and keeps it in particles, ticking it with the level.
package net.minecraft.client.multiplayer;

import dev.architectury.registry.client.particle.ParticleProviderRegistry;
import java.util.*;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public final List<Particle> particles = new ArrayList<>();

    public ClientLevel() { super(true); }

    @Override
    public void tick() {
        super.tick();
        for (Particle particle : List.copyOf(particles)) particle.tick();
        particles.removeIf(p -> !p.isAlive());
    }

    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // This stub always makes the particle; Minecraft's client may skip a spawn far from the
        // camera or one cut by particle settings.
        Particle particle = ParticleProviderRegistry.createParticle(options, this, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) particles.add(particle);
    }
}
