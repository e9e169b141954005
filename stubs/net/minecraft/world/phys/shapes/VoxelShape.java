// Stand-in for Minecraft's VoxelShape: a block's collision shape is either empty or full.
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(), BLOCK = new VoxelShape();

    private VoxelShape() {}
    public boolean isEmpty() { return this == EMPTY; }
}
