// Stand-in for Minecraft's Particle: position, speed, colour, alpha and age; it moves by its speed
// each tick and is removed once its lifetime is up. Fields are public so a run can read them.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final Random random = new Random();
    public double x, y, z, xd, yd, zd;
    public float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F, alpha = 1.0F;
    public int age, lifetime = 20;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void tick() {
        if (age++ >= lifetime) { remove(); return; }
        // This stub adds the speed unchanged; Minecraft's particle also scales it by friction and
        // stops at blocks.
        x += xd; y += yd; z += zd;
    }
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }
}
