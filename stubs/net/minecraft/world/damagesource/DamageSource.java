// Stand-in for Minecraft's DamageSource: its kind, the entity that struck and the attacker.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String getMsgId, Entity getDirectEntity, Entity getEntity) {}
