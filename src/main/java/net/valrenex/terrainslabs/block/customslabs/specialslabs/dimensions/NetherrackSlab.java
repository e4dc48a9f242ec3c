/*
 * A slab that growth can turn into a nylium slab. m_7370_ allows growth only when the state at
 * m_7494_() passes m_60631_ and a block in the 3x3x3 cube around the slab is in
 * BlockTags.f_13077_. m_214167_ always returns true. m_214148_ scans the same cube for the warped
 * and crimson kinds, each either a vanilla block or a registry slab. It picks the matching slab,
 * at random when both are present, and places that slab's default state with only the SlabType
 * carried over.
 */
package net.valrenex.terrainslabs.block.customslabs.specialslabs.dimensions;

import net.valrenex.terrainslabs.block.customslabs.specialslabs.CustomSlab;
import net.valrenex.terrainslabs.registries.ModBlocksRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.SlabType;

public class NetherrackSlab extends CustomSlab implements BonemealableBlock {

    public NetherrackSlab(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, false).m_61124_(GENERATED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56353_, f_56354_, GENERATED);
    }

    @Override
    public boolean m_7370_(LevelReader levelReader, BlockPos blockPos, BlockState blockState, boolean isClient) {
        // The state above is tested with this slab's own position as the argument. If that test
        // fails, the method returns false before scanning.
        if (!levelReader.m_8055_(blockPos.m_7494_()).m_60631_(levelReader, blockPos)) {
            return false;
        } else {
            // The cube from offset (-1,-1,-1) to (1,1,1) holds 27 positions, including this slab's
            // own, and the first position found in BlockTags.f_13077_ ends the scan with true.
            for(BlockPos nearbyPos : BlockPos.m_121940_(blockPos.m_7918_(-1, -1, -1), blockPos.m_7918_(1, 1, 1))) {
                if (levelReader.m_8055_(nearbyPos).m_204336_(BlockTags.f_13077_)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean m_214167_(Level level, RandomSource randomSource, BlockPos blockPos, BlockState blockState) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource randomSource, BlockPos blockPos, BlockState blockState) {
        // The flags record which kinds occur anywhere in the 27-position cube. Blocks.f_50690_ or
        // WARPED_NYLIUM_SLAB marks warped, and Blocks.f_50699_ or CRIMSON_NYLIUM_SLAB marks
        // crimson.
        boolean hasWarped = false;
        boolean hasCrimson = false;
        for (BlockPos nearbyPos : BlockPos.m_121940_(blockPos.m_7918_(-1, -1, -1), blockPos.m_7918_(1, 1, 1))) {
            BlockState nearbyState = level.m_8055_(nearbyPos);
            if (nearbyState.m_60713_(Blocks.f_50690_) || nearbyState.m_60713_(ModBlocksRegistry.WARPED_NYLIUM_SLAB.get())) {
                hasWarped = true;
            }
            if (nearbyState.m_60713_(Blocks.f_50699_) || nearbyState.m_60713_(ModBlocksRegistry.CRIMSON_NYLIUM_SLAB.get())) {
                hasCrimson = true;
            }
            // Once both flags are set, neither can change again, so the rest of the cube is
            // skipped.
            if (hasWarped && hasCrimson) {
                break;
            }
        }

        // The state stays null when neither kind was found, and then the method changes no block.
        BlockState newBlockState = null;
        if (hasWarped && hasCrimson) {
            // Both nylium kinds nearby: pick one at random
            newBlockState = randomSource.m_188499_() ? ModBlocksRegistry.WARPED_NYLIUM_SLAB.get().m_49966_() : ModBlocksRegistry.CRIMSON_NYLIUM_SLAB.get().m_49966_();
        } else if (hasWarped) {
            newBlockState = ModBlocksRegistry.WARPED_NYLIUM_SLAB.get().m_49966_();
        } else if (hasCrimson) {
            newBlockState = ModBlocksRegistry.CRIMSON_NYLIUM_SLAB.get().m_49966_();
        }

        if (newBlockState != null) {
            SlabType slabType = blockState.m_61143_(SlabBlock.f_56353_);
            // Only f_56353_ is copied, so a DOUBLE slab becomes a DOUBLE nylium slab. f_56354_ and
            // GENERATED take whatever the new block's default state holds.
            newBlockState = newBlockState.m_61124_(SlabBlock.f_56353_, slabType);
            level.m_7731_(blockPos, newBlockState, 3);
        }
    }
}
