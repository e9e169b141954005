// Stand-in for Minecraft's MobEffectInstance: an effect, its level and the ticks left.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private final int amplifier;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }
    /**
     * ambient and visible are dropped here, while Minecraft keeps both.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier); }
    public MobEffect getEffect() { return effect; }
    /** Counts one tick down; false once it has run out. */
    public boolean tick() { return --duration > 0; }
    @Override public String toString() { return effect + " " + (amplifier + 1) + " (" + duration + " ticks)"; }
}
