// Stand-in for Minecraft's Attributes: the attributes the mod sets.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    /**
     * No min or max ranges here; Minecraft's attributes clamp their values.
     */
    public static final Attribute MAX_HEALTH = new Attribute("max_health", 20), ARMOR = new Attribute("armor", 0),
            MOVEMENT_SPEED = new Attribute("movement_speed", 0.7), ATTACK_DAMAGE = new Attribute("attack_damage", 2),
            ATTACK_KNOCKBACK = new Attribute("attack_knockback", 0), KNOCKBACK_RESISTANCE = new Attribute("knockback_resistance", 0),
            FOLLOW_RANGE = new Attribute("follow_range", 32);

    private Attributes() {}
}
