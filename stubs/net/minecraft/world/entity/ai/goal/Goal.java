// Stand-in for Minecraft's Goal: one piece of AI, run each tick.
package net.minecraft.world.entity.ai.goal;

/**
 * No canUse here, so every goal ticks always, unlike Minecraft.
 */
public abstract class Goal {
    public void tick() {}
}
