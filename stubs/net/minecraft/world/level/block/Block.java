// Stand-in for the host (Minecraft 1.20.1): a block, its state definition and default state.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Here, asItem returns only the field a BlockItem sets, so it is null until then. popResource only
 * records the stack instead of spawning an item entity. Destroy particles are a single particle at
 * the block's centre, not a level event.
 */
public class Block extends BlockBehaviour {
    private BlockState defaultState;
    /** The stand-in's own: the block item made for this block, once there is one. */
    public Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        this.m_7926_(builder);
        Map<Property<?>, Comparable<?>> firstValues = new LinkedHashMap<>();
        for (Property<?> property : builder.properties) {
            firstValues.put(property, property.values().get(0));
        }
        this.m_49959_(new BlockState(this, firstValues));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_();
    }

    public Item m_5456_() {
        return item;
    }

    /** A box given in sixteenths of a block. */
    public static VoxelShape m_49796_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new VoxelShape(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** Drops the stack at pos; the level records it. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        level.drops.add(stack);
    }

    protected void m_142387_(Level level, Player player, BlockPos pos, BlockState state) {
        level.m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, state), pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 0.0, 0.0, 0.0);
    }

    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        this.m_142387_(level, player, pos, state);
    }
}
