// Stand-in for the host (Minecraft 1.20.1): the particle types the mod uses.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123757_ = new SimpleParticleType();
    public static final ParticleType<BlockParticleOption> f_123814_ = new ParticleType<>();
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>();
}
