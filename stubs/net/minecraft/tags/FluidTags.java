// Stand-in for the host (Minecraft 1.20.1): the fluid tag the mod reads.
package net.minecraft.tags;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import java.util.Set;

public class FluidTags {
    public static final TagKey<Fluid> f_13131_ = new TagKey<>(Set.of(Fluids.f_76193_));
}
