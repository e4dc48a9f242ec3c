package net.valrenex.terrainslabs;

import dev.architectury.registry.registries.RegistrySupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * Starts the mod once, as the host does, and gives each test an empty stand-in world.
 */
abstract class SlabTest {
    static {
        // A static initializer runs once per class load, so every test class shares one init().
        TerrainSlabs.init();
    }

    /**
     * JUnit makes a new instance per test, so blocks set in one test never reach the next.
     */
    final ServerLevel level = new ServerLevel();
    final BlockPos pos = new BlockPos(0, 64, 0);

    static BlockState slab(RegistrySupplier<Block> slab, SlabType type) {
        return slab.get().m_49966_().m_61124_(SlabBlock.f_56353_, type);
    }
}
