// Stand-in for the host (Minecraft 1.20.1): particle helpers.
package net.minecraft.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ParticleUtils {

    /** One particle at a random x, z of the block, just under its bottom. */
    public static void m_272037_(Level level, BlockPos pos, RandomSource random, ParticleOptions options) {
        level.m_7106_(options, pos.m_123341_() + random.m_188500_(), pos.m_123342_() - 0.05, pos.m_123343_() + random.m_188500_(), 0.0, 0.0, 0.0);
    }
}
