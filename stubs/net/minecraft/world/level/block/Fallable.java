// Stand-in for the host (Minecraft 1.20.1): a block that can fall, told when it lands or breaks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface Fallable {

    default void m_48792_(Level level, BlockPos pos, BlockState landedState, BlockState replacedState, FallingBlockEntity entity) {
    }

    default void m_142525_(Level level, BlockPos pos, FallingBlockEntity entity) {
    }
}
