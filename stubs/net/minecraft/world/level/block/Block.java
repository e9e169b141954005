// Stand-in for Minecraft's Block: one state each; a block either collides or not.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState;

    public Block(boolean collides) { defaultState = new BlockState(this, collides); }
    public BlockState defaultBlockState() { return defaultState; }
}
