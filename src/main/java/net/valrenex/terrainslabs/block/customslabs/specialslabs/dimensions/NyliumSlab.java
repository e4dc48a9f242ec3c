/*
 * A nylium slab that reverts to NETHERRACK_SLAB, keeping its SlabType, whenever m_213898_ runs and
 * canBeNylium returns false. canBeNylium passes the state above, checked against Blocks.f_50690_'s
 * default state, to LightEngine.m_284282_ and compares the result with m_7469_(). Growth is
 * allowed only when the state above passes m_60795_, but m_214148_ is empty, so growth changes no
 * block.
 */
package net.valrenex.terrainslabs.block.customslabs.specialslabs.dimensions;

import net.valrenex.terrainslabs.block.customslabs.specialslabs.CustomSlab;
import net.valrenex.terrainslabs.registries.ModBlocksRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.lighting.LightEngine;

public class NyliumSlab extends CustomSlab implements BonemealableBlock {

    public NyliumSlab(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, false).m_61124_(GENERATED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56353_, f_56354_, GENERATED);
    }

    private static boolean canBeNylium(BlockState state, LevelReader reader, BlockPos pos) {
        BlockPos blockpos = pos.m_7494_();
        BlockState blockstate = reader.m_8055_(blockpos);
        // The reference state is Blocks.f_50690_'s default, not this slab. Nylium stays only while
        // lightBlocked is below the value from m_7469_.
        int lightBlocked = LightEngine.m_284282_(reader, Blocks.f_50690_.m_49966_(), pos, blockstate, blockpos, Direction.UP, blockstate.m_60739_(reader, blockpos));
        // If m_7469_() returned 15, a lightBlocked of 14 would keep the nylium and a value of 15
        // would revert it.
        return lightBlocked < reader.m_7469_();
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The state argument plays no part in canBeNylium, so only the position and the state
        // above decide the outcome.
        if (!canBeNylium(state, level, pos)) {
            // Each branch keeps the slab's SlabType. f_56354_ and GENERATED are not copied and
            // come from NETHERRACK_SLAB's default state.
            if (state.m_61143_(f_56353_) == SlabType.TOP) {
                level.m_46597_(pos, ModBlocksRegistry.NETHERRACK_SLAB.get().m_49966_().m_61124_(f_56353_, SlabType.TOP));
            } else if (state.m_61143_(f_56353_) == SlabType.DOUBLE) {
                level.m_46597_(pos, ModBlocksRegistry.NETHERRACK_SLAB.get().m_49966_().m_61124_(f_56353_, SlabType.DOUBLE));
            } else if (state.m_61143_(f_56353_) == SlabType.BOTTOM) {
                level.m_46597_(pos, ModBlocksRegistry.NETHERRACK_SLAB.get().m_49966_().m_61124_(f_56353_, SlabType.BOTTOM));
            }

        }
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return level.m_8055_(pos.m_7494_()).m_60795_();
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    /**
     * Left empty, so even when m_7370_ and m_214167_ both pass, growing leaves the block
     * unchanged.
     */
    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
    }
}
