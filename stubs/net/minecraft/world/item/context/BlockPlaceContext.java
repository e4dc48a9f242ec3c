// Stand-in for the host (Minecraft 1.20.1): where and how a block is being placed.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The position, face and hit point are returned exactly as passed in, whereas Minecraft derives
 * them from a player's hit result.
 */
public class BlockPlaceContext {
    private final Level level;
    private final BlockPos pos;
    private final Direction face;
    private final Vec3 hit;

    public BlockPlaceContext(Level level, BlockPos pos, Direction face, Vec3 hit) {
        this.level = level;
        this.pos = pos;
        this.face = face;
        this.hit = hit;
    }

    public BlockPos m_8083_() {
        return pos;
    }

    public Level m_43725_() {
        return level;
    }

    public Direction m_43719_() {
        return face;
    }

    public Vec3 m_43720_() {
        return hit;
    }
}
