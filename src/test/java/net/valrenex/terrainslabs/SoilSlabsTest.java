package net.valrenex.terrainslabs;

import dev.architectury.registry.registries.RegistrySupplier;
import net.valrenex.terrainslabs.registries.ModBlocksRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.junit.jupiter.api.Test;

import java.util.List;

import static net.minecraft.world.level.block.SlabBlock.f_56353_;
import static net.minecraft.world.level.block.SlabBlock.f_56354_;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SoilSlabsTest extends SlabTest {
    private static final List<RegistrySupplier<Block>> SNOWY_SLABS = List.of(ModBlocksRegistry.GRASS_SLAB, ModBlocksRegistry.MYCELIUM_SLAB, ModBlocksRegistry.PODZOL_SLAB);

    /**
     * Clicks pos with the hit point centred in x and z; pos is at y 64, so hitY 65.0 is its top
     * face and 64.0 its bottom.
     */
    private BlockState place(Block block, Direction face, double hitY) {
        return block.m_5573_(new BlockPlaceContext(level, pos, face, new Vec3(0.5, hitY, 0.5)));
    }

    @Test
    void placingFollowsTheClickedFaceSlabWaterAndSnow() {
        for (RegistrySupplier<Block> slab : SNOWY_SLABS) {
            Block block = slab.get();
            assertEquals(SlabType.BOTTOM, place(block, Direction.UP, 65.0).m_61143_(f_56353_));
            assertEquals(SlabType.TOP, place(block, Direction.DOWN, 64.0).m_61143_(f_56353_));
            // A side click goes by height: 64.7 is 0.7 up the block, past the half, so TOP; 64.3
            // is below the half, so BOTTOM.
            assertEquals(SlabType.TOP, place(block, Direction.NORTH, 64.7).m_61143_(f_56353_));
            assertEquals(SlabType.BOTTOM, place(block, Direction.NORTH, 64.3).m_61143_(f_56353_));
            assertFalse(place(block, Direction.UP, 65.0).m_61143_(f_56354_));

            level.m_46597_(pos, Blocks.f_49990_.m_49966_());
            assertTrue(place(block, Direction.UP, 65.0).m_61143_(f_56354_));
            level.m_46597_(pos, block.m_49966_().m_61124_(f_56354_, true));
            // Placing onto the matching slab at pos must merge into DOUBLE and drop f_56354_, even
            // though the slab there had it set.
            BlockState merged = place(block, Direction.UP, 65.0);
            assertEquals(SlabType.DOUBLE, merged.m_61143_(f_56353_));
            assertFalse(merged.m_61143_(f_56354_));

            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            // With f_50127_ above, placing is expected to set f_61451_; the block above is cleared
            // afterwards so the next slab in the loop has nothing above it.
            level.m_46597_(pos.m_7494_(), Blocks.f_50127_.m_49966_());
            assertTrue(place(block, Direction.UP, 65.0).m_61143_(BlockStateProperties.f_61451_));
            level.m_46597_(pos.m_7494_(), Blocks.f_50016_.m_49966_());
        }
    }

    @Test
    void snowAboveSetsSnowyAndWaterloggedSlabsKeepWaterTicking() {
        for (RegistrySupplier<Block> slab : SNOWY_SLABS) {
            level.m_46597_(pos, slab.get().m_49966_());
            // f_50125_ above must set f_61451_ on a slab already in place, and clearing it must
            // unset the flag, so the slab reacts to neighbour changes and not only at placement.
            level.m_46597_(pos.m_7494_(), Blocks.f_50125_.m_49966_());
            assertTrue(level.m_8055_(pos).m_61143_(BlockStateProperties.f_61451_));
            level.m_46597_(pos.m_7494_(), Blocks.f_50016_.m_49966_());
            assertFalse(level.m_8055_(pos).m_61143_(BlockStateProperties.f_61451_));

            level.m_46597_(pos, slab.get().m_49966_().m_61124_(f_56354_, true));
            // Writing the slab may queue ticks of its own; clearing first lets the next assert
            // match the exact list, which holds only the Fluids.f_76193_ tick with 5 caused by the
            // change at x+1.
            level.scheduledTicks.clear();
            level.m_46597_(pos.m_7918_(1, 0, 0), Blocks.f_50069_.m_49966_());
            assertEquals(List.of(new Level.ScheduledTick(pos, Fluids.f_76193_, 5)), level.scheduledTicks);
            level.m_46597_(pos.m_7918_(1, 0, 0), Blocks.f_50016_.m_49966_());
        }
    }

    /** Covers a spreading slab in the dark, then the reverting: the two jobs of a grass-like random tick. */
    private void checkRevertingAndSpreading(RegistrySupplier<Block> spreading) {
        // top is beside pos and lower is one down and diagonal, so spreading is checked into both
        // a TOP and a DOUBLE dirt slab, each of which must keep its type.
        BlockPos top = pos.m_7918_(1, 0, 0);
        BlockPos lower = pos.m_7918_(-1, -1, 0);
        level.m_46597_(pos, spreading.get().m_49966_());
        level.m_46597_(top, slab(ModBlocksRegistry.DIRT_SLAB, SlabType.TOP));
        level.m_46597_(lower, slab(ModBlocksRegistry.DIRT_SLAB, SlabType.DOUBLE));
        // Light 8 above pos must be too little: after 50 random ticks the dirt slab at top is
        // unchanged, while light 9 lets both targets convert.
        level.light.put(pos.m_7494_(), 8);
        for (int i = 0; i < 50; i++) {
            level.randomTick(pos);
        }
        assertTrue(level.m_8055_(top).m_60713_(ModBlocksRegistry.DIRT_SLAB.get()));

        level.light.put(pos.m_7494_(), 9);
        for (int i = 0; i < 50; i++) {
            level.randomTick(pos);
        }
        assertEquals(slab(spreading, SlabType.TOP), level.m_8055_(top));
        assertEquals(slab(spreading, SlabType.DOUBLE), level.m_8055_(lower));

        // With f_50069_ above, one random tick must turn each type of the spreading slab into the
        // dirt slab of the same type.
        level.m_46597_(pos.m_7494_(), Blocks.f_50069_.m_49966_());
        for (SlabType type : SlabType.values()) {
            level.m_46597_(pos, slab(spreading, type));
            level.randomTick(pos);
            assertEquals(slab(ModBlocksRegistry.DIRT_SLAB, type), level.m_8055_(pos));
        }
    }

    @Test
    void grassSlabRevertsUnderASolidBlockAndSpreadsInTheLight() {
        checkRevertingAndSpreading(ModBlocksRegistry.GRASS_SLAB);
    }

    @Test
    void myceliumSlabRevertsSpreadsAndShowsParticles() {
        checkRevertingAndSpreading(ModBlocksRegistry.MYCELIUM_SLAB);

        BlockState mycelium = ModBlocksRegistry.MYCELIUM_SLAB.get().m_49966_();
        for (int i = 0; i < 1000; i++) {
            mycelium.m_60734_().m_214162_(mycelium, level, pos, level.random);
        }
        // A window of 70 to 130 over 1000 calls expects about one call in ten to add a particle,
        // each at y 65.1, a tenth above the block's top at 65.
        assertTrue(level.particles.size() > 70 && level.particles.size() < 130, "particles: " + level.particles.size());
        for (Level.Particle particle : level.particles) {
            assertEquals(ParticleTypes.f_123757_, particle.options());
            assertEquals(65.1, particle.y(), 1e-9);
        }
    }

    @Test
    void breakingAGrassSlabShowsDirtParticles() {
        Block grass = ModBlocksRegistry.GRASS_SLAB.get();
        grass.m_5707_(level, pos, slab(ModBlocksRegistry.GRASS_SLAB, SlabType.DOUBLE), new Player());
        grass.m_5707_(level, pos, slab(ModBlocksRegistry.GRASS_SLAB, SlabType.TOP), new Player());
        grass.m_5707_(level, pos, slab(ModBlocksRegistry.GRASS_SLAB, SlabType.BOTTOM), new Player());
        List<BlockState> shown = level.particles.stream().map(particle -> ((BlockParticleOption) particle.options()).state()).toList();
        // The states are read in breaking order: the DOUBLE slab shows the full block f_50493_,
        // which DIRT_SLAB is built from, and each half shows the dirt slab of its own type.
        assertEquals(List.of(Blocks.f_50493_.m_49966_(), slab(ModBlocksRegistry.DIRT_SLAB, SlabType.TOP), slab(ModBlocksRegistry.DIRT_SLAB, SlabType.BOTTOM)), shown);
    }

    @Test
    void pathSlabRevertsOnlyUnderABlockItCannotStayUnder() {
        for (SlabType type : SlabType.values()) {
            level.m_46597_(pos, slab(ModBlocksRegistry.DIRT_PATH_SLAB, type));
            // f_50192_ goes above and is cleared again before the ticks run, so any tick it queued
            // runs with f_50016_ above; after 5 ticks the path slab must be unchanged.
            level.m_46597_(pos.m_7494_(), Blocks.f_50192_.m_49966_());
            level.m_46597_(pos.m_7494_(), Blocks.f_50016_.m_49966_());
            level.runTicks(5);
            assertEquals(slab(ModBlocksRegistry.DIRT_PATH_SLAB, type), level.m_8055_(pos));

            // Under f_50069_, one tick is enough to turn the path slab into a dirt slab of the
            // same type.
            level.m_46597_(pos.m_7494_(), Blocks.f_50069_.m_49966_());
            level.runTicks(1);
            assertEquals(slab(ModBlocksRegistry.DIRT_SLAB, type), level.m_8055_(pos));
            level.m_46597_(pos.m_7494_(), Blocks.f_50016_.m_49966_());
        }
    }

    @Test
    void pathSlabShapesStopOnePixelLow() {
        Block path = ModBlocksRegistry.DIRT_PATH_SLAB.get();
        // The rows follow SlabType ordinal (TOP, BOTTOM, DOUBLE); each top edge sits 1/16 below
        // the vanilla slab's, 15/16 in place of 1.0 and 7/16 in place of 8/16, for both shape
        // methods.
        double[][] heights = {{8 / 16.0, 15 / 16.0}, {0.0, 7 / 16.0}, {0.0, 15 / 16.0}};
        for (SlabType type : SlabType.values()) {
            BlockState state = slab(ModBlocksRegistry.DIRT_PATH_SLAB, type);
            for (VoxelShape shape : List.of(path.m_5940_(state, level, pos, null), path.m_5939_(state, level, pos, null))) {
                assertEquals(heights[type.ordinal()][0], shape.minY(), type.name());
                assertEquals(heights[type.ordinal()][1], shape.maxY(), type.name());
            }
        }
    }
}
