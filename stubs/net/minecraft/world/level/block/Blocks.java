// Stand-in for Minecraft's Blocks: the blocks the mod names, a flower, a crop, leaves and stone.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block(false), STONE = new Block(true), GRASS_BLOCK = new Block(true), MOSS_BLOCK = new Block(true),
            FARMLAND = new Block(true), PODZOL = new Block(true), COARSE_DIRT = new Block(true), SHORT_GRASS = new Block(false),
            TALL_GRASS = new Block(false), FERN = new Block(false), LARGE_FERN = new Block(false), POPPY = new Block(false),
            WHEAT = new CropBlock(), OAK_LEAVES = new LeavesBlock();

    private Blocks() {}
}
