/*
 * Declares all twelve custom entity types in one deferred register under the sculk_and_scavenge
 * namespace. Each entry wraps an EntityType builder in a supplier, so nothing is built until the
 * register is processed. The returned RegistrySupplier is what other code holds, as ModItems does
 * for its spawn eggs. Five entries use the MONSTER category and seven use MISC, and each MISC
 * entry sets updateInterval(1) so its position is sent to clients every tick. Sizes are width then
 * height in blocks, and tracking ranges are in chunks.
 */
package com.midadex.sculkandscavenge.registry;

import com.midadex.sculkandscavenge.content.dread.entity.ChaosBoltEntity;
import com.midadex.sculkandscavenge.content.dread.entity.ConsumingDreadEntity;
import com.midadex.sculkandscavenge.content.dread.entity.CorruptionEntity;
import com.midadex.sculkandscavenge.content.famine.entity.FamineBoltEntity;
import com.midadex.sculkandscavenge.content.famine.entity.FamineSpecterEntity;
import com.midadex.sculkandscavenge.content.famine.entity.OmenOfFamineEntity;
import com.midadex.sculkandscavenge.content.raven.entity.SculkenBomb;
import com.midadex.sculkandscavenge.content.raven.entity.SculkenRavenEntity;
import com.midadex.sculkandscavenge.content.thrasher.entity.PoisonGlobEntity;
import com.midadex.sculkandscavenge.content.thrasher.entity.ThrasherEntity;
import com.midadex.sculkandscavenge.content.undertaker.entity.UndertakerBullet;
import com.midadex.sculkandscavenge.content.undertaker.entity.UndertakerEntity;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create("sculk_and_scavenge", Registries.ENTITY_TYPE);

    /**
     * 0.6 wide by 1.95 high, tracked by clients within 10 chunks. The id passed to build matches
     * the registry name, as in every entry here.
     */
    public static final RegistrySupplier<EntityType<UndertakerEntity>> UNDERTAKER = ENTITY_TYPES.register(
            "undertaker",
            () -> EntityType.Builder.of(UndertakerEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .clientTrackingRange(10)
                    .build("undertaker")
    );

    /**
     * A quarter-block cube synced every tick. Its 8-chunk range is the shortest tracking range in
     * this class.
     */
    public static final RegistrySupplier<EntityType<UndertakerBullet>> UNDERTAKER_BULLET = ENTITY_TYPES.register(
            "undertaker_bullet",
            () -> EntityType.Builder.of(UndertakerBullet::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(8)
                    .updateInterval(1)
                    .build("undertaker_bullet")
    );

    /**
     * The 4 × 4 box makes this the widest type registered here. Clients track it within 12 chunks.
     */
    public static final RegistrySupplier<EntityType<SculkenRavenEntity>> SCULKEN_RAVEN = ENTITY_TYPES.register(
            "sculken_raven",
            () -> EntityType.Builder.of(SculkenRavenEntity::new, MobCategory.MONSTER)
                    .sized(4.0F, 4.0F)
                    .clientTrackingRange(12)
                    .build("sculken_raven")
    );

    /**
     * A half-block cube, tracked within 10 chunks and synced every tick.
     */
    public static final RegistrySupplier<EntityType<SculkenBomb>> SCULKEN_BOMB = ENTITY_TYPES.register(
            "sculken_bomb",
            () -> EntityType.Builder.of(SculkenBomb::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .build("sculken_bomb")
    );

    /**
     * Wider than it is tall, at 1.9 wide by 1.5 high, with a 12-chunk range.
     */
    public static final RegistrySupplier<EntityType<ConsumingDreadEntity>> CONSUMING_DREAD = ENTITY_TYPES.register(
            "consuming_dread",
            () -> EntityType.Builder.of(ConsumingDreadEntity::new, MobCategory.MONSTER)
                    .sized(1.9F, 1.5F)
                    .clientTrackingRange(12)
                    .build("consuming_dread")
    );

    /**
     * Same 0.35 box, 12-chunk range and per-tick sync as FAMINE_BOLT.
     */
    public static final RegistrySupplier<EntityType<ChaosBoltEntity>> CHAOS_BOLT = ENTITY_TYPES.register(
            "chaos_bolt",
            () -> EntityType.Builder.of(ChaosBoltEntity::new, MobCategory.MISC)
                    .sized(0.35F, 0.35F)
                    .clientTrackingRange(12)
                    .updateInterval(1)
                    .build("chaos_bolt")
    );

    /**
     * Shares the name corruption with the CORRUPTION item in ModItems. Entity types and items are
     * separate registries, so the two ids do not collide.
     */
    public static final RegistrySupplier<EntityType<CorruptionEntity>> CORRUPTION = ENTITY_TYPES.register(
            "corruption",
            () -> EntityType.Builder.of(CorruptionEntity::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .build("corruption")
    );

    /**
     * 3.0 × 6.5 is the surfaced body. The Thrasher resizes its own box with its posture, so this
     * size holds only until it is constructed.
     */
    public static final RegistrySupplier<EntityType<ThrasherEntity>> THRASHER = ENTITY_TYPES.register(
            "thrasher",
            () -> EntityType.Builder.of(ThrasherEntity::new, MobCategory.MONSTER)
                    .sized(3.0F, 6.5F)
                    .clientTrackingRange(12)
                    .build("thrasher")
    );

    /**
     * A 0.4 cube tracked within 12 chunks and synced every tick.
     */
    public static final RegistrySupplier<EntityType<PoisonGlobEntity>> POISON_GLOB = ENTITY_TYPES.register(
            "poison_glob",
            () -> EntityType.Builder.of(PoisonGlobEntity::new, MobCategory.MISC)
                    .sized(0.4F, 0.4F)
                    .clientTrackingRange(12)
                    .updateInterval(1)
                    .build("poison_glob")
    );

    /**
     * A tall 1.2 × 3.2 boss, with the antlers its bolts fly from.
     */
    public static final RegistrySupplier<EntityType<OmenOfFamineEntity>> OMEN_OF_FAMINE = ENTITY_TYPES.register(
            "omen_of_famine",
            () -> EntityType.Builder.of(OmenOfFamineEntity::new, MobCategory.MONSTER)
                    .sized(1.2F, 3.2F)
                    .clientTrackingRange(12)
                    .build("omen_of_famine")
    );

    /**
     * Same box, range and interval as CHAOS_BOLT, but registered under its own type.
     */
    public static final RegistrySupplier<EntityType<FamineBoltEntity>> FAMINE_BOLT = ENTITY_TYPES.register(
            "famine_bolt",
            () -> EntityType.Builder.of(FamineBoltEntity::new, MobCategory.MISC)
                    .sized(0.35F, 0.35F)
                    .clientTrackingRange(12)
                    .updateInterval(1)
                    .build("famine_bolt")
    );

    /**
     * MISC category, yet the second tallest box here at 4.8 high. Its 14-chunk range is the
     * longest in this class, so clients keep it in view from farther away than any other type.
     */
    public static final RegistrySupplier<EntityType<FamineSpecterEntity>> FAMINE_SPECTER = ENTITY_TYPES.register(
            "famine_specter",
            () -> EntityType.Builder.of(FamineSpecterEntity::new, MobCategory.MISC)
                    .sized(1.7F, 4.8F)
                    .clientTrackingRange(14)
                    .updateInterval(1)
                    .build("famine_specter")
    );

    /**
     * Private constructor, because the class only holds static registry entries.
     */
    private ModEntities() {
    }
}
