/*
 * An item entity holding a corruption item, spawned when a Consuming Dread's eruption kills a mob.
 * After 160 server ticks it calls consumeCorruption on the linked dread if that dread is loaded
 * and alive, and then removes itself. The dread link and the tick count are stored in NBT, so the
 * countdown resumes after a reload.
 */
package com.midadex.sculkandscavenge.content.dread.entity;

import com.midadex.sculkandscavenge.registry.ModItems;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class CorruptionEntity extends ItemEntity {
    /**
     * Held as a UUID and resolved through the server level each time, which also lets the link
     * survive a save.
     */
    private UUID dreadId;
    private int unclaimedTicks;

    public CorruptionEntity(EntityType<? extends CorruptionEntity> type, Level level) {
        super(type, level);
        this.setItem(new ItemStack(ModItems.CORRUPTION.get()));
        // Vanilla's extended lifetime keeps the item from despawning before the 160-tick claim
        // runs.
        this.setExtendedLifetime();
    }

    public void setDread(ConsumingDreadEntity dread) {
        this.dreadId = dread.getUUID();
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide || this.isRemoved()) {
            return;
        }
        // The entity is discarded at 160 ticks whether or not the dread is found.
        if (++unclaimedTicks >= 160) {
            if (dreadId != null && this.level() instanceof ServerLevel server) {
                if (server.getEntity(dreadId) instanceof ConsumingDreadEntity dread && dread.isAlive()) {
                    dread.consumeCorruption();
                }
            }
            this.discard();
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("UnclaimedTicks", unclaimedTicks);
        if (dreadId != null) {
            tag.putUUID("Dread", dreadId);
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        unclaimedTicks = tag.getInt("UnclaimedTicks");
        if (tag.hasUUID("Dread")) {
            dreadId = tag.getUUID("Dread");
        }
    }
}
