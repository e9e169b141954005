/*
 * Common setup shared by both sides. init fills the entity, item, creative tab and particle
 * registers, gives each living entity type its attribute set, and only then adds the items to the
 * tab. Other code should call init once, before it reads any entry or asks for an entity's
 * attributes.
 */
package com.midadex.sculkandscavenge;

import com.midadex.sculkandscavenge.content.dread.entity.ConsumingDreadEntity;
import com.midadex.sculkandscavenge.content.famine.entity.OmenOfFamineEntity;
import com.midadex.sculkandscavenge.content.raven.entity.SculkenRavenEntity;
import com.midadex.sculkandscavenge.content.thrasher.entity.ThrasherEntity;
import com.midadex.sculkandscavenge.content.undertaker.entity.UndertakerEntity;
import com.midadex.sculkandscavenge.registry.ModCreativeTabs;
import com.midadex.sculkandscavenge.registry.ModEntities;
import com.midadex.sculkandscavenge.registry.ModItems;
import com.midadex.sculkandscavenge.registry.ModParticles;

import dev.architectury.registry.level.entity.EntityAttributeRegistry;

public final class SculkAndScavenge {
    /**
     * Private, so the class is never instantiated and only the static init is used.
     */
    private SculkAndScavenge() {
    }

    /**
     * Common setup for both sides. The registers run first, because the attributes and the tab's
     * stacks read the entries they make.
     */
    public static void init() {
        ModEntities.ENTITY_TYPES.register();
        ModItems.ITEMS.register();
        ModCreativeTabs.TABS.register();
        ModParticles.PARTICLE_TYPES.register();
        // Each living type gets its attributes from its own createAttributes. The projectile
        // types, such as SculkenBomb, extend Projectile rather than LivingEntity and take none.
        EntityAttributeRegistry.register(ModEntities.UNDERTAKER, UndertakerEntity::createAttributes);
        EntityAttributeRegistry.register(ModEntities.SCULKEN_RAVEN, SculkenRavenEntity::createAttributes);
        EntityAttributeRegistry.register(ModEntities.CONSUMING_DREAD, ConsumingDreadEntity::createAttributes);
        EntityAttributeRegistry.register(ModEntities.THRASHER, ThrasherEntity::createAttributes);
        EntityAttributeRegistry.register(ModEntities.OMEN_OF_FAMINE, OmenOfFamineEntity::createAttributes);
        ModCreativeTabs.appendItems();
    }
}
