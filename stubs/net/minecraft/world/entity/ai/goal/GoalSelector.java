// Stand-in for Minecraft's GoalSelector: runs its goals each tick, lowest priority number first.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {}
    private final List<Entry> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) { goals.add(new Entry(priority, goal)); goals.sort(Comparator.comparingInt(Entry::priority)); }
    /**
     * Ticks all goals, unlike Minecraft, which checks canUse and flags.
     */
    public void tick() { for (Entry entry : goals) entry.goal().tick(); }
}
