// Stand-in for the host (Minecraft 1.20.1): a block with values for its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Unlike the host's shared state instances, each setValue here builds a new state compared by
 * value. Air is only f_50016_. Solidity, skylight and light block (0 or 15) follow the replaceable
 * flag, and the fluid follows the liquid flag or waterlogged value rather than the block's shape.
 */
public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(block);
    }

    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    public boolean m_278721_() {
        return block.properties.liquid;
    }

    public boolean m_247087_() {
        return block.properties.replaceable;
    }

    public boolean m_280296_() {
        return !block.properties.replaceable;
    }

    public FluidState m_60819_() {
        boolean waterlogged = Boolean.TRUE.equals(values.get(BlockStateProperties.f_61362_));
        return block.properties.liquid || waterlogged ? FluidState.WATER_SOURCE : FluidState.EMPTY;
    }

    public int m_60739_(BlockGetter level, BlockPos pos) {
        return block.properties.replaceable ? 0 : level.m_7469_();
    }

    public boolean m_60631_(BlockGetter level, BlockPos pos) {
        return block.properties.replaceable;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockState state && state.block == block && state.values.equals(values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(block, values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
