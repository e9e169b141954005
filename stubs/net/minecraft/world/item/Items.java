// Stand-in for Minecraft's Items: the vanilla items a caller names.
package net.minecraft.world.item;

public final class Items {
    public static final Item BONE = new Item(new Item.Properties());

    private Items() {}
}
