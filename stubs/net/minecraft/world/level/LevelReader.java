// Stand-in for the host (Minecraft 1.20.1): what reads blocks and light.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {

    int m_46803_(BlockPos pos);

    /**
     * Fixed at -64 here, while the host takes it from the dimension.
     */
    default int m_141937_() {
        return -64;
    }
}
