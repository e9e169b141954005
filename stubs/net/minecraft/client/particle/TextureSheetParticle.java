// Stand-in for Minecraft's TextureSheetParticle: a textured square particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
    /**
     * Fixed; Minecraft randomises it between 0.1 and 0.2.
     */
    public float quadSize = 0.1F;
    public TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }
    public void pickSprite(SpriteSet sprites) { sprite = sprites.get(random); }
}
