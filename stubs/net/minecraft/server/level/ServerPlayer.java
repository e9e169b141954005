// Stand-in for Minecraft's ServerPlayer: a player on the server; bossBars holds the boss bars
// its client is shown.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();

    public ServerPlayer(Level level) { super(level); }
}
