// Stand-in for Minecraft's ServerLevel: a server world; sendParticles counts what it sends per
// particle type in sentParticles, so a run can read it.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final Map<ParticleType<?>, Integer> sentParticles = new HashMap<>();

    public ServerLevel() { super(false); }

    public Entity getEntity(UUID uuid) { return entities().stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null); }

    /** A count of 0 sends one particle whose speed is exactly the three offsets. */
    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        sentParticles.merge(options.getType(), Math.max(1, count), Integer::sum);
        // Returns the count asked for, while Minecraft returns how many players it sent to.
        return count;
    }
}
