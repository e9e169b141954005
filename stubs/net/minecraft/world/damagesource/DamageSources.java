// Stand-in for Minecraft's DamageSources: the kinds of damage the mod deals.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public DamageSource mobProjectile(Entity projectile, LivingEntity owner) { return new DamageSource("mob_projectile", projectile, owner); }
    public DamageSource indirectMagic(Entity direct, Entity causing) { return new DamageSource("indirect_magic", direct, causing); }
}
