/*
 * Defines a slab with a SNOWY flag that merges into a double slab and, on random ticks, either
 * reverts to a DIRT_SLAB or turns nearby DIRT_SLAB blocks into itself. Placement (m_5573_) and
 * neighbour updates (m_7417_) both take SNOWY from the block directly above through isSnow.
 * Placement also sets f_56354_ when the spot holds water. The tick method m_213898_ uses
 * canBeGrass to decide whether this slab survives, and canPropagate adds a fluid check for each
 * spread target; every conversion keeps the slab type of the block it replaces.
 */
package net.valrenex.terrainslabs.block.customslabs.soilslabs;

import net.valrenex.terrainslabs.block.customslabs.specialslabs.CustomSlab;
import net.valrenex.terrainslabs.registries.ModBlocksRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.lighting.LightEngine;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class MyceliumSlab extends CustomSlab {
    public static final BooleanProperty SNOWY = BlockStateProperties.f_61451_;

    public MyceliumSlab(BlockBehaviour.Properties properties) {
        super(properties);

        //Set the default block states for this slab
        this.m_49959_(this.m_49966_()
                .m_61124_(f_56353_, SlabType.BOTTOM)
                .m_61124_(SNOWY, false)
                .m_61124_(f_56354_, false)
                .m_61124_(GENERATED, false));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor levelAccessor, BlockPos blockPos, BlockPos neighborPos) {
        // Only an update from the UP side recomputes SNOWY; updates from other sides leave it as
        // it was.
        if (direction == Direction.UP) {
            state = state.m_61124_(SNOWY, isSnow(neighborState));
        }
        // While f_56354_ is set, each neighbour update schedules a water tick at this position,
        // using the delay water reports for this level.
        if (state.m_61143_(f_56354_)) {
            levelAccessor.m_186469_(blockPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(levelAccessor));
        }
        return state;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        BlockPos blockPos = blockPlaceContext.m_8083_();
        BlockState blockState = blockPlaceContext.m_43725_().m_8055_(blockPos);
        // Placing into a position that already holds this slab makes it DOUBLE and clears
        // f_56354_, but keeps the existing SNOWY value.
        if (blockState.m_60713_(this)) {
            return blockState.m_61124_(f_56353_, SlabType.DOUBLE).m_61124_(f_56354_, false);
        } else {
            BlockState blockAbove = blockPlaceContext.m_43725_().m_8055_(blockPos.m_7494_());
            BlockState defaultState = this.m_49966_().m_61124_(SNOWY, isSnow(blockAbove));
            FluidState fluidState = blockPlaceContext.m_43725_().m_6425_(blockPos);
            BlockState placedState = defaultState
                    .m_61124_(f_56353_, SlabType.BOTTOM)
                    .m_61124_(f_56354_, fluidState.m_76152_() == Fluids.f_76193_);
            Direction direction = blockPlaceContext.m_43719_();
            // BOTTOM is kept for a click on the UP face, or on a side face when the hit height
            // above the block's base is at most 0.5. Example: a side click at 0.7 gives TOP, one
            // at exactly 0.5 stays BOTTOM, and a DOWN face always gives TOP.
            return direction != Direction.DOWN && (direction == Direction.UP || !(blockPlaceContext.m_43720_().f_82480_ - blockPos.m_123342_() > 0.5))
                 ? placedState
                 : placedState.m_61124_(f_56353_, SlabType.TOP);
        }
    }

    private static boolean isSnow(BlockState state) {
        return state.m_204336_(BlockTags.f_144279_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(SNOWY, f_56353_, f_56354_, GENERATED);
    }

    /**
     * Returns true at once when f_50125_ sits above with f_56581_ equal to 1, and false when the
     * fluid above reports 8. Otherwise it asks LightEngine how much is blocked between this
     * position and the block above, with f_50440_'s default state as the lower block, and requires
     * that value to be below the level's m_7469_.
     */
    private static boolean canBeGrass(BlockState state, LevelReader reader, BlockPos pos) {
        BlockPos blockPos = pos.m_7494_();
        BlockState blockState = reader.m_8055_(blockPos);
        if (blockState.m_60713_(Blocks.f_50125_) && blockState.m_61143_(SnowLayerBlock.f_56581_) == 1) {
            return true;
        } else if (blockState.m_60819_().m_76186_() == 8) {
            return false;
        } else {
            int lightBlocked = LightEngine.m_284282_(reader, Blocks.f_50440_.m_49966_(), pos, blockState, blockPos, Direction.UP, blockState.m_60739_(reader, blockPos));
            return lightBlocked < reader.m_7469_();
        }
    }

    /**
     * Adds to canBeGrass the rule that the fluid above pos must not be tagged FluidTags.f_13131_;
     * only spread targets are checked this way.
     */
    private static boolean canPropagate(BlockState state, LevelReader reader, BlockPos pos) {
        BlockPos blockPos = pos.m_7494_();
        return canBeGrass(state, reader, pos) && !reader.m_6425_(blockPos).m_205070_(FluidTags.f_13131_);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos blockPos, RandomSource randomSource) {
        // Runs the CustomSlab behaviour first; then, when m_188503_(10) draws 0, it spawns
        // f_123757_ at 1.1 above the base, with x and z offset by m_188500_ draws.
        super.m_214162_(state, level, blockPos, randomSource);
        if (randomSource.m_188503_(10) == 0) {
            level.m_7106_(ParticleTypes.f_123757_, blockPos.m_123341_() + randomSource.m_188500_(), blockPos.m_123342_() + 1.1, blockPos.m_123343_() + randomSource.m_188500_(), 0.0, 0.0, 0.0);
        }
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // On failure only the slab type is copied into the DIRT_SLAB; its other properties take
        // that block's defaults.
        if (!canBeGrass(state, level, pos)) {
            if(state.m_61143_(f_56353_) == SlabType.TOP) {
                level.m_46597_(pos, ModBlocksRegistry.DIRT_SLAB.get().m_49966_().m_61124_(f_56353_, SlabType.TOP));
            }
            else if (state.m_61143_(f_56353_) == SlabType.DOUBLE) {
                level.m_46597_(pos, ModBlocksRegistry.DIRT_SLAB.get().m_49966_().m_61124_(f_56353_, SlabType.DOUBLE));
            }
            else if (state.m_61143_(f_56353_) == SlabType.BOTTOM){
                level.m_46597_(pos, ModBlocksRegistry.DIRT_SLAB.get().m_49966_().m_61124_(f_56353_, SlabType.BOTTOM));
            }
        } else {
            // Spreading needs m_46803_ of the block above to be at least 9; below that, a slab
            // that passes canBeGrass changes nothing.
            if (level.m_46803_(pos.m_7494_()) >= 9) {
                BlockState blockState = this.m_49966_().m_61124_(f_56353_, level.m_8055_(pos).m_61143_(f_56353_));
                for (int i = 0; i < 4; ++i) {
                    // Four tries per tick. The x and z offsets are m_188503_(3) - 1 and the y
                    // offset is m_188503_(5) - 3, so draws of 0, 4 and 2 pick (x-1, y+1, z+1), and
                    // draws of 1, 0 and 1 pick (x, y-3, z).
                    BlockPos blockPos = pos.m_7918_(random.m_188503_(3) - 1, random.m_188503_(5) - 3, random.m_188503_(3) - 1);
                    if (level.m_8055_(blockPos).m_60713_(ModBlocksRegistry.DIRT_SLAB.get()) && canPropagate(blockState, level, blockPos)) {
                        BlockState finalBlockState = blockState.m_61124_(SNOWY, level.m_8055_(blockPos.m_7494_()).m_60713_(Blocks.f_50125_));
                        level.m_46597_(blockPos, finalBlockState.m_61124_(f_56353_, level.m_8055_(blockPos).m_61143_(f_56353_)));
                    }
                }
            }
        }
    }
}
