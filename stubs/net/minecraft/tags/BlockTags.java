// Stand-in for Minecraft's BlockTags: the flowers tag.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.world.level.block.*;

public final class BlockTags {
    /**
     * Only the poppy, while Minecraft's tag holds every flower.
     */
    public static final TagKey<Block> FLOWERS = new TagKey<>(Set.of(Blocks.POPPY));

    private BlockTags() {}
}
