// Stand-in for Minecraft's Item: an item with its rarity.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    final Rarity rarity;

    public Item(Properties properties) { rarity = properties.rarity; }
    @Override public Item asItem() { return this; }

    public static class Properties {
        private Rarity rarity = Rarity.COMMON;
        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }
    }
}
