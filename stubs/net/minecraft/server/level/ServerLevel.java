// Stand-in for the host (Minecraft 1.20.1): the server's world, which runs scheduled and random ticks.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import java.util.List;

public class ServerLevel extends Level {
    /**
     * Fixed seed here, so runs repeat; the host's level random has none.
     */
    public RandomSource random = RandomSource.m_216335_(0);

    /** The stand-in's own: advances the game time, running each block tick as it falls due. */
    public void runTicks(int ticks) {
        for (int i = 0; i < ticks; i++) {
            gameTime++;
            List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.due() <= gameTime).toList();
            scheduledTicks.removeAll(due);
            for (ScheduledTick tick : due) {
                BlockState state = m_8055_(tick.pos());
                if (tick.type() == state.m_60734_()) {
                    state.m_60734_().m_213897_(state, this, tick.pos(), random);
                }
            }
        }
    }

    /** The stand-in's own: a random tick at pos, which reaches only blocks that tick randomly. */
    public void randomTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (state.m_60734_().properties.randomTicks) {
            state.m_60734_().m_213898_(state, this, pos, random);
        }
    }
}
