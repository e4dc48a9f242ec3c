// Stand-in for the host (Minecraft 1.20.1): the properties a block's states have.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StateDefinition<O, S> {

    public static class Builder<O, S> {
        /** The stand-in's own: the properties added, in order. */
        public final List<Property<?>> properties = new ArrayList<>();

        /**
         * Duplicates are kept here, while the host throws on them.
         */
        public Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(Arrays.asList(added));
            return this;
        }
    }
}
