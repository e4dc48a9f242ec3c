/*
 * Defines a slab block that keeps SlabBlock's two properties, f_56353_ and f_56354_, and adds a
 * boolean GENERATED property. Its default state is BOTTOM, false and false.
 */
package net.valrenex.terrainslabs.block.customslabs.specialslabs;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.SlabType;

public class CustomSlab extends SlabBlock {

    public static final BooleanProperty GENERATED = BooleanProperty.m_61465_("generated");

    public CustomSlab(Properties properties) {
        super(properties);
        // Sets each property listed in m_7926_ below, GENERATED included, to BOTTOM, false and
        // false.
        this.m_49959_(this.m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, false).m_61124_(GENERATED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56353_, f_56354_, GENERATED);
    }
}
