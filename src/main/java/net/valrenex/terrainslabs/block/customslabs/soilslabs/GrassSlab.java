/*
 * A slab-shaped grass block that flips between grass and DIRT_SLAB forms while keeping its slab
 * half, and tracks through SNOWY whether the block above is in the BlockTags.f_144279_ tag.
 * Placement (m_5573_) picks the half and records SNOWY and f_56354_ from the surroundings, and
 * neighbour updates (m_7417_) refresh SNOWY from the block above. The random tick (m_213898_) uses
 * canBeGrass and canPropagate to either revert this block to a dirt slab or convert nearby dirt
 * slabs into grass slabs.
 */
package net.valrenex.terrainslabs.block.customslabs.soilslabs;

import net.valrenex.terrainslabs.block.customslabs.specialslabs.CustomSlab;
import net.valrenex.terrainslabs.registries.ModBlocksRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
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

public class GrassSlab extends CustomSlab {
    /**
     * Reuses the shared BlockStateProperties field rather than a new property, so SNOWY here is
     * the same property object that other blocks use.
     */
    public static final BooleanProperty SNOWY = BlockStateProperties.f_61451_;

    public GrassSlab(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Default state is a bottom half with all three boolean properties false; each property
        // set here must also be registered in m_7926_.
        this.m_49959_(this.m_49966_()
                .m_61124_(f_56353_, SlabType.BOTTOM)
                .m_61124_(SNOWY, false)
                .m_61124_(f_56354_, false)
                .m_61124_(GENERATED, false));
    }


    @Override
    protected void m_142387_(Level level, Player player, BlockPos pos, BlockState state) {
        // The state handed to the superclass depends on the half: a double slab passes
        // Blocks.f_50493_, while the top and bottom halves pass a DIRT_SLAB state of the matching
        // half.
        if (state.m_61143_(f_56353_) == SlabType.DOUBLE) {
            super.m_142387_(level, player, pos, Blocks.f_50493_.m_49966_());
        } else if (state.m_61143_(f_56353_) == SlabType.TOP) {
            super.m_142387_(level, player, pos,
                    ModBlocksRegistry.DIRT_SLAB.get().m_49966_()
                            .m_61124_(f_56353_, SlabType.TOP));
        } else
            super.m_142387_(level, player, pos,
                    ModBlocksRegistry.DIRT_SLAB.get().m_49966_());
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
        // Only a change in the block directly above can alter SNOWY, so other directions leave it
        // untouched.
        if (pDirection == Direction.UP) {
            pState = pState.m_61124_(SNOWY, isSnow(pNeighborState));
        }

        // While f_56354_ is true, every neighbour update passes this position and Fluids.f_76193_
        // to m_186469_.
        if (pState.m_61143_(f_56354_)) {
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }

        return pState;
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        BlockState blockstate = pContext.m_43725_().m_8055_(blockpos);
        // Placing into a position that already holds this block merges the two into a double slab,
        // and f_56354_ is cleared for it.
        if (blockstate.m_60713_(this)) {
            return blockstate.m_61124_(f_56353_, SlabType.DOUBLE)
                    .m_61124_(f_56354_, false);
        } else {
            BlockState blockAbove = pContext.m_43725_().m_8055_(blockpos.m_7494_());
            BlockState defaultState = this.m_49966_().m_61124_(SNOWY, isSnow(blockAbove));
            FluidState fluidstate = pContext.m_43725_().m_6425_(blockpos);
            BlockState placedState = defaultState
                            .m_61124_(f_56353_, SlabType.BOTTOM)
                            .m_61124_(f_56354_, fluidstate.m_76152_() == Fluids.f_76193_);
            Direction direction = pContext.m_43719_();
            // Clicking a face from below (DOWN) gives a top slab, while clicking from above (UP)
            // gives a bottom slab. On a side face the hit height inside the block decides: a
            // fractional height of 0.7 exceeds 0.5 and gives TOP, while 0.3 keeps BOTTOM.
            return direction != Direction.DOWN
                    && (direction == Direction.UP || !(pContext.m_43720_().f_82480_ - blockpos.m_123342_() > 0.5))
                    ? placedState : placedState.m_61124_(f_56353_, SlabType.TOP);
        }
    }

    private static boolean isSnow(BlockState pState) {
        return pState.m_204336_(BlockTags.f_144279_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(SNOWY, f_56353_, f_56354_, GENERATED);
    }

    private static boolean canBeGrass(BlockState pState, LevelReader pLevelReader, BlockPos pPos) {
        BlockPos blockpos = pPos.m_7494_();
        BlockState blockstate = pLevelReader.m_8055_(blockpos);
        // Snow layers of exactly one (f_56581_ == 1) count as allowing grass before any light
        // check, and an above-fluid value of exactly 8 rules it out.
        if (blockstate.m_60713_(Blocks.f_50125_) && blockstate.m_61143_(SnowLayerBlock.f_56581_) == 1) {
            return true;
        } else if (blockstate.m_60819_().m_76186_() == 8) {
            return false;
        } else {
            // Otherwise grass survives only if the LightEngine value computed for the block above
            // stays below the level's m_7469_ limit.
            int lightBlocked = LightEngine.m_284282_(pLevelReader, Blocks.f_50440_.m_49966_(), pPos, blockstate, blockpos, Direction.UP, blockstate.m_60739_(pLevelReader, blockpos));
            return lightBlocked < pLevelReader.m_7469_();
        }
    }

    private static boolean canPropagate(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockPos blockpos = pPos.m_7494_();
        // Spreading additionally requires that the fluid above the target is not in
        // FluidTags.f_13131_.
        return canBeGrass(pState, pLevel, pPos) && !pLevel.m_6425_(blockpos).m_205070_(FluidTags.f_13131_);
    }

    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // A slab that can no longer be grass becomes a DIRT_SLAB of the same half, so its shape is
        // preserved.
        if (!canBeGrass(pState, pLevel, pPos)) {
            if (pState.m_61143_(f_56353_) == SlabType.TOP) {
                pLevel.m_46597_(pPos,
                        ModBlocksRegistry.DIRT_SLAB.get().m_49966_()
                                .m_61124_(f_56353_, SlabType.TOP));
            }
            else if (pState.m_61143_(f_56353_) == SlabType.DOUBLE) {
                pLevel.m_46597_(pPos,
                        ModBlocksRegistry.DIRT_SLAB.get().m_49966_()
                                .m_61124_(f_56353_, SlabType.DOUBLE));
            }
            else if (pState.m_61143_(f_56353_) == SlabType.BOTTOM) {
                pLevel.m_46597_(pPos,
                        ModBlocksRegistry.DIRT_SLAB.get().m_49966_()
                                .m_61124_(f_56353_, SlabType.BOTTOM));
            }
        } else if (pLevel.m_46803_(pPos.m_7494_()) >= 9) {
            // The half taken from pPos is overwritten for each target below, so only the remaining
            // defaults of this state carry over.
            BlockState blockstate = this.m_49966_().m_61124_(f_56353_, pLevel.m_8055_(pPos).m_61143_(f_56353_));

            // Try to spread grass onto nearby dirt slabs, keeping the target slab's shape
            for(int i = 0; i < 4; ++i) {
                BlockPos blockpos = pPos.m_7918_(pRandom.m_188503_(3) - 1, pRandom.m_188503_(5) - 3, pRandom.m_188503_(3) - 1);
                if (pLevel.m_8055_(blockpos).m_60713_(ModBlocksRegistry.DIRT_SLAB.get()) && canPropagate(blockstate, pLevel, blockpos)) {
                    // The converted slab keeps its own half, and it gets SNOWY only when
                    // Blocks.f_50125_ is directly above it. That check is narrower than isSnow's
                    // tag test.
                    pLevel.m_46597_(blockpos, blockstate
                                    .m_61124_(SNOWY, pLevel.m_8055_(blockpos.m_7494_()).m_60713_(Blocks.f_50125_))
                                    .m_61124_(f_56353_, pLevel.m_8055_(blockpos).m_61143_(f_56353_)));
                }
            }
        }
    }
}
