// Stand-in for the host (Minecraft 1.20.1): the six directions, each with its offset and opposite.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int dx, dy, dz;

    Direction(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** The stand-in's own: the position one step this way from pos. */
    public BlockPos offset(BlockPos pos) {
        return pos.m_7918_(dx, dy, dz);
    }

    /** The stand-in's own: the other direction of the same axis. */
    public Direction opposite() {
        return values()[ordinal() ^ 1];
    }
}
