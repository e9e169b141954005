// Stand-in for Minecraft's ParticleTypes: the game's particles that the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType PORTAL = new SimpleParticleType(false), WITCH = new SimpleParticleType(false),
            LARGE_SMOKE = new SimpleParticleType(false), FLAME = new SimpleParticleType(false), POOF = new SimpleParticleType(false),
            ITEM_SLIME = new SimpleParticleType(false), SPORE_BLOSSOM_AIR = new SimpleParticleType(false), ASH = new SimpleParticleType(false);
    /**
     * Bare types here, without the codecs Minecraft gives them.
     */
    public static final ParticleType<BlockParticleOption> BLOCK = new ParticleType<>();
    public static final ParticleType<DustParticleOptions> DUST = new ParticleType<>();

    private ParticleTypes() {}
}
