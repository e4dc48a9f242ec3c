// Stand-in for the host (Minecraft 1.20.1): light through block faces.
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class LightEngine {

    /** The light block between the two states; the stand-in has no shape occlusion, so it is lightBlock. */
    public static int m_284282_(BlockGetter getter, BlockState state, BlockPos pos, BlockState aboveState, BlockPos abovePos, Direction direction, int lightBlock) {
        return lightBlock;
    }
}
