// Stand-in for Minecraft's LightTexture: the packed light value the mod names.
package net.minecraft.client.renderer;

public final class LightTexture {
    /** Block and sky light both at 15, packed as the renderer reads them. */
    public static final int FULL_BRIGHT = 15728880;
    private LightTexture() {}
}
