// Stand-in for the host (Minecraft 1.20.1): a block that falls.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class FallingBlockEntity {
    private final BlockState state;

    private FallingBlockEntity(BlockState state) {
        this.state = state;
    }

    /** Takes the block out, leaving its water or air, and adds the falling entity to the level. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        // The state is kept as given here, while the host sets waterlogged false on the falling
        // state.
        FallingBlockEntity entity = new FallingBlockEntity(state);
        boolean water = state.m_60819_().m_76152_() == Fluids.f_76193_;
        level.m_7731_(pos, (water ? Blocks.f_49990_ : Blocks.f_50016_).m_49966_(), 3);
        level.fallingBlocks.add(entity);
        return entity;
    }

    public BlockState m_31980_() {
        return state;
    }
}
