// Stand-in for Minecraft's ItemStack: one of an item.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    private final Item item;

    public ItemStack(ItemLike item) { this.item = item.asItem(); }
    public Item getItem() { return item; }
    public boolean is(Item item) { return this.item == item; }
    public Rarity getRarity() { return item.rarity; }
}
