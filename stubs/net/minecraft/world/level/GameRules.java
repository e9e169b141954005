// Stand-in for Minecraft's GameRules: boolean rules, each on unless set off.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> RULE_MOBGRIEFING = new Key<>("mobGriefing");
    private final Map<Key<BooleanValue>, BooleanValue> rules = new HashMap<>();

    public BooleanValue getRule(Key<BooleanValue> key) { return rules.computeIfAbsent(key, k -> new BooleanValue()); }
    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }

    public record Key<T>(String id) {}

    public static class BooleanValue {
        /**
         * Every rule starts true here; in Minecraft each rule has its own default.
         */
        private boolean value = true;
        public boolean get() { return value; }
        public void set(boolean value, MinecraftServer server) { this.value = value; }
    }
}
