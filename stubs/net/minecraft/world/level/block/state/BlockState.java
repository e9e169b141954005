// Stand-in for Minecraft's BlockState: a block's one state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final boolean collides;

    public BlockState(Block block, boolean collides) { this.block = block; this.collides = collides; }
    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean is(TagKey<Block> tag) { return tag.values().contains(block); }
    /**
     * Ignores level and pos; every colliding block gives a full block shape.
     */
    public VoxelShape getCollisionShape(Level level, BlockPos pos) { return collides ? VoxelShape.BLOCK : VoxelShape.EMPTY; }
}
