// Stand-in for Minecraft's CreativeModeTab: a title, an icon and the stacks appended to it,
// each built when the tab is read.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public final class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> icon;
    private final List<Supplier<ItemStack>> items = new ArrayList<>();

    public CreativeModeTab(Component displayName, Supplier<ItemStack> icon) { this.displayName = displayName; this.icon = icon; }
    public Component getDisplayName() { return displayName; }
    public ItemStack getIconItem() { return icon.get(); }
    public void accept(Supplier<ItemStack> stack) { items.add(stack); }
    public List<ItemStack> getDisplayItems() { return items.stream().map(Supplier::get).toList(); }
}
