/*
 * Defines a slab whose shapes sit one unit lower than a normal slab and that reverts to a
 * DIRT_SLAB when covered. m_5940_ and m_5939_ pick the same box by slab type. When the block above
 * changes, m_7417_ asks m_7898_ whether that block is allowed; if it is not, m_7417_ schedules a
 * tick one tick later. The tick method m_213897_ then swaps in a DIRT_SLAB of the same slab type.
 */
package net.valrenex.terrainslabs.block.customslabs.soilslabs;

import net.valrenex.terrainslabs.block.customslabs.specialslabs.CustomSlab;
import net.valrenex.terrainslabs.registries.ModBlocksRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PathSlab extends CustomSlab {

    public PathSlab(BlockBehaviour.Properties properties) {
        super(properties);

        //Set the default block states for this slab
        this.m_49959_(this.m_49966_()
                .m_61124_(f_56353_, SlabType.BOTTOM)
                .m_61124_(f_56354_, false)
                .m_61124_(GENERATED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Unlike MyceliumSlab, no SNOWY property is registered, so neither the constructor nor any
        // other method may set one.
        pBuilder.m_61104_(f_56353_, f_56354_, GENERATED);
    }

    @Override
    public boolean m_7923_(BlockState pState) {
        return true;
    }

    //One pixel lower than a regular slab, like a dirt path
    protected static final VoxelShape BOTTOM_SHAPE_COL = Block.m_49796_(0.0,0.0 ,0.0,16.0, 7.0, 16.0);
    /**
     * TOP spans 8 to 15 and DOUBLE spans 0 to 15, in sixteenths of a block, so every variant ends
     * one unit below the height a normal slab of that type reaches.
     */
    protected static final VoxelShape TOP_SHAPE_COL = Block.m_49796_(0.0, 8.0, 0.0, 16.0, 15.0, 16.0);
    protected static final VoxelShape DOUBLE_SHAPE_COL = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 15.0, 16.0);

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        SlabType slabtype = pState.m_61143_(f_56353_);
        // DOUBLE and TOP get their own boxes; BOTTOM falls to the default branch.
        switch (slabtype) {
            case DOUBLE -> {
                return DOUBLE_SHAPE_COL;
            }
            case TOP -> {
                return TOP_SHAPE_COL;
            }
            default -> {
                return BOTTOM_SHAPE_COL;
            }
        }
    }

    /**
     * Returns the same boxes as m_5940_, case for case, so both shape queries keep the lowered
     * surface.
     */
    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        SlabType slabtype = pState.m_61143_(f_56353_);
        switch (slabtype) {
            case DOUBLE -> {
                return DOUBLE_SHAPE_COL;
            }
            case TOP -> {
                return TOP_SHAPE_COL;
            }
            default -> {
                return BOTTOM_SHAPE_COL;
            }
        }
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
        // Covered by a block it can't stay under, it reverts on the scheduled tick one tick later.
        if (pDirection == Direction.UP && !this.m_7898_(pState, pLevel, pCurrentPos)) {
            pLevel.m_186460_(pCurrentPos, this, 1);
        }
        // The CustomSlab handling still runs after the tick is scheduled, and this method returns
        // the state it gives back.
        return super.m_7417_(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    @Override
    public void m_213897_(BlockState pState, ServerLevel level, BlockPos pPos, RandomSource random) {
        // m_7898_ is not checked again here, so once the tick is scheduled the conversion happens
        // even if the block above was removed in between. Only the slab type is copied; the other
        // properties take DIRT_SLAB's defaults.
        SlabType slabtype = pState.m_61143_(f_56353_);
        switch (slabtype) {
            case DOUBLE -> {
                level.m_46597_(pPos, ModBlocksRegistry.DIRT_SLAB.get().m_49966_().m_61124_(f_56353_, SlabType.DOUBLE));
            }
            case TOP -> {
                level.m_46597_(pPos, ModBlocksRegistry.DIRT_SLAB.get().m_49966_().m_61124_(f_56353_, SlabType.TOP));
            }
            default -> {
                level.m_46597_(pPos, ModBlocksRegistry.DIRT_SLAB.get().m_49966_().m_61124_(f_56353_, SlabType.BOTTOM));
            }
        }
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockState blockstate = pLevel.m_8055_(pPos.m_7494_());
        // Allowed when the block above does not report m_280296_, or when it is any FenceGateBlock
        // whatever that method returns.
        return !blockstate.m_280296_() || blockstate.m_60734_() instanceof FenceGateBlock;
    }
}
