/*
 * A plain item type. It adds nothing to Item, and all its behaviour comes from the properties it
 * is given.
 */
package com.midadex.sculkandscavenge.content.dread.item;

import net.minecraft.world.item.Item;

/**
 * What a consumed victim leaves behind; CorruptionEntity shows itself as a stack of it.
 */
public final class CorruptionItem extends Item {
    public CorruptionItem(Properties properties) {
        super(properties);
    }
}
