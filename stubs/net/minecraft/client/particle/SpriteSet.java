// Stand-in for Minecraft's SpriteSet: the textures a particle type may show.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
    TextureAtlasSprite get(Random random);
}
