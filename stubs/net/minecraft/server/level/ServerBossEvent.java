// Stand-in for Minecraft's ServerBossEvent: a boss bar and the players shown it.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(name, color, overlay); }
    /**
     * Records the bar on the player; Minecraft sends the client a packet instead.
     */
    public void addPlayer(ServerPlayer player) { players.add(player); player.bossBars.add(this); }
    public void removePlayer(ServerPlayer player) { players.remove(player); player.bossBars.remove(this); }
    public Collection<ServerPlayer> getPlayers() { return Collections.unmodifiableSet(players); }
}
