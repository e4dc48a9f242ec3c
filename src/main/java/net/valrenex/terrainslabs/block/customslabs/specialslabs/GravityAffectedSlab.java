/*
 * A slab that turns into a FallingBlockEntity. Placing it, or any neighbour change, passes its
 * position and getDelayAfterPlace() to m_186460_. m_213897_ then checks whether the state at
 * m_7495_() of the position passes isFree and whether its y is at least m_141937_(). Placement
 * turns an existing slab of this block into DOUBLE and otherwise picks BOTTOM or TOP from the
 * clicked face and hit height. Once it falls, m_142525_ drops one extra item for a DOUBLE slab,
 * and m_48792_ resets a landed TOP slab to the default BOTTOM state.
 */
package net.valrenex.terrainslabs.block.customslabs.specialslabs;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ParticleUtils;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class GravityAffectedSlab extends CustomSlab implements Fallable {

    public GravityAffectedSlab(BlockBehaviour.Properties properties) {
        super(properties);
        // Repeats the default state that CustomSlab's constructor already sets.
        this.m_49959_(this.m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, false).m_61124_(GENERATED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56353_, f_56354_, GENERATED);
    }

    @Override
    public void m_6807_(BlockState blockstate, Level level, BlockPos blockpos, BlockState oldState, boolean movedByPiston) {
        // Each placement queues this block at its own position with a delay of
        // getDelayAfterPlace(), which is 2 here, so the fall check in m_213897_ runs after that
        // delay rather than at once.
        level.m_186460_(blockpos, this, this.getDelayAfterPlace());
    }

    @Override
    public void m_213897_(BlockState blockstate, ServerLevel serverLevelAccessor, BlockPos blockpos, RandomSource randomSource) {
        // Both tests must pass. If either fails, the slab stays and nothing queues it again until
        // m_6807_ or m_7417_ runs once more.
        if (isFree(serverLevelAccessor.m_8055_(blockpos.m_7495_())) && blockpos.m_123342_() >= serverLevelAccessor.m_141937_()) {
            FallingBlockEntity fallingEntity = FallingBlockEntity.m_201971_(serverLevelAccessor, blockpos, blockstate);
            // falling() is an empty hook here, so by default the entity is left as
            // FallingBlockEntity.m_201971_ created it.
            falling(fallingEntity);
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor levelAccessor, BlockPos pos, BlockPos neighborPos) {
        // Queuing again on every neighbour update lets a slab that could not fall earlier retry
        // once something around it changes.
        levelAccessor.m_186460_(pos, this, this.getDelayAfterPlace());
        return super.m_7417_(state, direction, neighborState, levelAccessor, pos, neighborPos);
    }

    protected void falling(FallingBlockEntity entity) {
    }

    protected int getDelayAfterPlace() {
        return 2;
    }

    public static boolean isFree(BlockState state) {
        // A state counts as free if any one of four checks passes: m_60795_, membership in
        // BlockTags.f_13076_, m_278721_ or m_247087_.
        return state.m_60795_() || state.m_204336_(BlockTags.f_13076_) || state.m_278721_() || state.m_247087_();
    }

    @Override
    public void m_214162_(BlockState blockState, Level world, BlockPos blockPos, RandomSource randomSource) {
        // Particles need two gates: a result of 0 from m_188503_(16), then a free state at
        // m_7495_(). This is the same free test that m_213897_ uses for falling.
        if (randomSource.m_188503_(16) == 0) {
            BlockPos below = blockPos.m_7495_();
            if (isFree(world.m_8055_(below))) {
                ParticleUtils.m_272037_(world, blockPos, randomSource, new BlockParticleOption(ParticleTypes.f_123814_, blockState));
            }
        }
    }

    public int getDustColor(BlockState blockState, BlockGetter level, BlockPos pos) {
        return -16777216;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        BlockPos blockpos = blockPlaceContext.m_8083_();
        BlockState blockstate = blockPlaceContext.m_43725_().m_8055_(blockpos);
        // Placing where this same block already stands merges into DOUBLE and forces f_56354_ to
        // false, whatever it was before.
        if (blockstate.m_60713_(this)) {
            return blockstate.m_61124_(f_56353_, SlabType.DOUBLE).m_61124_(f_56354_, false);
        } else {
            FluidState fluidstate = blockPlaceContext.m_43725_().m_6425_(blockpos);
            // A new slab starts as BOTTOM, with f_56354_ true only when the fluid type at the
            // position equals Fluids.f_76193_.
            BlockState placedState = this.m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, fluidstate.m_76152_() == Fluids.f_76193_);
            Direction direction = blockPlaceContext.m_43719_();
            // Face DOWN always gives TOP and face UP always gives BOTTOM. A side face gives TOP
            // only when hit y minus block y exceeds 0.5. For example, a side hit at y 64.7 on
            // block y 64 gives 0.7, so TOP, while a hit at 64.5 gives exactly 0.5, so BOTTOM.
            return direction != Direction.DOWN && (direction == Direction.UP || !(blockPlaceContext.m_43720_().f_82480_ - blockpos.m_123342_() > 0.5)) ? placedState : placedState.m_61124_(f_56353_, SlabType.TOP);
        }
    }

    @Override
    public void m_142525_(Level level, BlockPos blockPos, FallingBlockEntity fallingBlock) {
        // Only a falling DOUBLE slab yields an ItemStack of m_5456_() at blockPos. TOP and BOTTOM
        // slabs drop nothing here.
        if (fallingBlock.m_31980_().m_61143_(f_56353_) == SlabType.DOUBLE) {
            this.m_49840_(level, blockPos, new ItemStack(this.m_5456_()));
        }
    }

    @Override
    public void m_48792_(Level level, BlockPos blockPos, BlockState landedState, BlockState replacedState, FallingBlockEntity fallingBlock) {
        if (landedState.m_61143_(f_56353_) == SlabType.TOP) {
            // A landed TOP slab is replaced by the default state, which is BOTTOM with f_56354_
            // and GENERATED false. BOTTOM and DOUBLE landings keep the state they had.
            level.m_46597_(blockPos, this.m_49966_().m_61124_(f_56353_, SlabType.BOTTOM));
        }
    }
}
