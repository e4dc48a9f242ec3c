// Stand-in for the host (Minecraft 1.20.1): the fluid at a spot and its amount.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

/**
 * Only the empty and water-source states exist here, with no flowing water or lower levels.
 */
public class FluidState {
    public static final FluidState EMPTY = new FluidState(Fluids.f_76191_, 0);
    public static final FluidState WATER_SOURCE = new FluidState(Fluids.f_76193_, 8);

    private final Fluid type;
    private final int amount;

    private FluidState(Fluid type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Fluid m_76152_() {
        return type;
    }

    public int m_76186_() {
        return amount;
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return tag.contains(type);
    }
}
