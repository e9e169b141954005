// Stand-in for Minecraft's ItemEntity: a dropped stack that falls like other entities and never
// despawns here.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack item) { this.item = item; }
    public void setExtendedLifetime() {}
    /**
     * No pickup or merging here, unlike Minecraft, where players collect the item.
     */
    @Override public void tick() { super.tick(); move(); }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override public void addAdditionalSaveData(CompoundTag tag) {}
    @Override public void readAdditionalSaveData(CompoundTag tag) {}
}
