// Stand-in for Minecraft's BossEvent: a boss bar's progress (its name, colour and style are not kept).
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    public enum BossBarColor { RED, GREEN, YELLOW }
    public enum BossBarOverlay { PROGRESS, NOTCHED_10 }
    private float progress = 1.0F;

    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {}
    public float getProgress() { return progress; }
    public void setProgress(float progress) { this.progress = progress; }
}
