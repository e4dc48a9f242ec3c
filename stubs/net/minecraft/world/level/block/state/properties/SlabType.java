// Stand-in for the host (Minecraft 1.20.1): the half or halves a slab fills.
package net.minecraft.world.level.block.state.properties;

public enum SlabType {
    TOP, BOTTOM, DOUBLE;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
