/*
 * Defines a slab with a SNOWY flag that follows the block above, using the same placement and
 * neighbour-update logic as MyceliumSlab but adding no tick method of its own. Placement merges
 * into DOUBLE when the position already holds this slab. Otherwise it sets SNOWY from isSnow on
 * the block above and f_56354_ from water at the spot, then picks BOTTOM or TOP from the clicked
 * face and hit height.
 */
package net.valrenex.terrainslabs.block.customslabs.soilslabs;

import net.valrenex.terrainslabs.block.customslabs.specialslabs.CustomSlab;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class PodzolSlab extends CustomSlab {

    public static final BooleanProperty SNOWY = BlockStateProperties.f_61451_;

    public PodzolSlab(BlockBehaviour.Properties properties) {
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
        if (direction == Direction.UP) {
            // Only an update from the UP side recomputes SNOWY, so a block of that tag placed
            // beside the slab has no effect.
            state = state.m_61124_(SNOWY, isSnow(neighborState));
        }
        if (state.m_61143_(f_56354_)) {
            // As long as f_56354_ stays set, each neighbour update schedules a water tick here.
            levelAccessor.m_186469_(blockPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(levelAccessor));
        }
        return state;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        BlockPos blockPos = blockPlaceContext.m_8083_();
        BlockState blockState = blockPlaceContext.m_43725_().m_8055_(blockPos);
        if (blockState.m_60713_(this)) {
            // Merging clears f_56354_ but keeps the existing SNOWY value.
            return blockState.m_61124_(f_56353_, SlabType.DOUBLE).m_61124_(f_56354_, false);
        } else {
            BlockState blockAbove = blockPlaceContext.m_43725_().m_8055_(blockPos.m_7494_());
            BlockState defaultState = this.m_49966_().m_61124_(SNOWY, isSnow(blockAbove));
            FluidState fluidState = blockPlaceContext.m_43725_().m_6425_(blockPos);
            BlockState placedState = defaultState
                    .m_61124_(f_56353_, SlabType.BOTTOM)
                    .m_61124_(f_56354_, fluidState.m_76152_() == Fluids.f_76193_);
            Direction direction = blockPlaceContext.m_43719_();
            // Example: a side-face click 0.3 above the block base keeps BOTTOM, one at 0.8 gives
            // TOP, and a DOWN face always gives TOP.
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
        // These four properties must cover every property that the constructor and placement set.
        builder.m_61104_(SNOWY, f_56353_, f_56354_, GENERATED);
    }
}
