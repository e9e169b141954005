/*
 * A plain item type that adds nothing to Item beyond the properties it is given.
 */
package com.midadex.sculkandscavenge.content.raven.item;

import net.minecraft.world.item.Item;

public final class SculkFeatherItem extends Item {
    public SculkFeatherItem(Properties properties) {
        super(properties);
    }
}
