// Stand-in for the host (Minecraft 1.20.1): a world of block states, with the host's part kept
// where the example and the tests can read it (scheduled ticks, light, particles, drops, falling
// blocks).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Level implements LevelAccessor {
    /** The stand-in's own: a block or fluid tick, due at a game time. */
    public record ScheduledTick(BlockPos pos, Object type, long due) {
    }

    /** The stand-in's own: a particle that was added. */
    public record Particle(ParticleOptions options, double x, double y, double z) {
    }

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, Integer> light = new HashMap<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<FallingBlockEntity> fallingBlocks = new ArrayList<>();
    protected long gameTime;

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public int m_46803_(BlockPos pos) {
        // An unset spot reads 15 here, while the host works the value out from sky and block
        // light.
        return light.getOrDefault(pos, 15);
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, fluid, gameTime + delay));
    }

    /**
     * Stores the state, calls onPlace of a new block, then lets each of the six neighbours update
     * its shape toward the change and stores what it returns.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            state.m_60734_().m_6807_(state, this, pos, old, false);
        }
        // Flags are ignored here, and no neighbour is told of the change, while the host skips
        // this step on flag 16.
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = direction.offset(pos);
            BlockState neighbour = m_8055_(neighbourPos);
            BlockState updated = neighbour.m_60734_().m_7417_(neighbour, direction.opposite(), state, this, neighbourPos, pos);
            if (!updated.equals(neighbour)) {
                blocks.put(neighbourPos, updated);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(options, x, y, z));
    }
}
