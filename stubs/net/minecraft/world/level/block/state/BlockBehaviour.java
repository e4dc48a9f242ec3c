// Stand-in for the host (Minecraft 1.20.1): what a block does, with the answers the host
// defaults to.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Here, the collision shape is always a full block, while the host's follows getShape for blocks
 * with collision. Properties keep only the replaceable, liquid and random-tick flags, so copying
 * keeps nothing else. The replaceable flag also decides light here.
 */
public abstract class BlockBehaviour {
    private static final VoxelShape FULL_BLOCK = new VoxelShape(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);

    public final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public boolean m_7923_(BlockState state) {
        return false;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return FULL_BLOCK;
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return FULL_BLOCK;
    }

    /**
     * A block's properties. The stand-in's own flags: a replaceable block (air, water) also lets
     * light through; a liquid one holds a water source.
     */
    public static class Properties {
        public boolean replaceable;
        public boolean liquid;
        public boolean randomTicks;

        public static Properties m_284310_() {
            return new Properties();
        }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.replaceable = block.properties.replaceable;
            copy.liquid = block.properties.liquid;
            copy.randomTicks = block.properties.randomTicks;
            return copy;
        }

        public Properties m_60977_() {
            randomTicks = true;
            return this;
        }

        /** The stand-in's own. */
        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        /** The stand-in's own. */
        public Properties liquid() {
            liquid = true;
            return this;
        }
    }
}
