// Stand-in for Minecraft's MobEffects: the effects the mod gives.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect DARKNESS = new MobEffect("darkness"), POISON = new MobEffect("poison"),
            WEAKNESS = new MobEffect("weakness"), HUNGER = new MobEffect("hunger");

    private MobEffects() {}
}
