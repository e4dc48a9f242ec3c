package net.valrenex.terrainslabs;

import dev.architectury.registry.registries.RegistrySupplier;
import net.valrenex.terrainslabs.block.customslabs.specialslabs.GravityAffectedSlab;
import net.valrenex.terrainslabs.registries.ModBlocksRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SpecialSlabsTest extends SlabTest {

    @Test
    void sandSlabFallsOnceTheBlockBelowIsFree() {
        BlockState sand = ModBlocksRegistry.SAND_SLAB.get().m_49966_();
        level.m_46597_(pos, sand);
        // Writing sand over an empty column queues exactly one tick of the sand block, due at 2,
        // which runTicks(2) reaches; after it, pos must pass m_60795_ and the first falling entity
        // must hold the sand state.
        assertEquals(List.of(new Level.ScheduledTick(pos, sand.m_60734_(), 2)), level.scheduledTicks);
        level.runTicks(2);
        assertTrue(level.m_8055_(pos).m_60795_());
        assertEquals(sand, level.fallingBlocks.get(0).m_31980_());

        // With f_50069_ below, the slab stays through two ticks; clearing the block below must
        // queue the check again, since two more ticks then make it fall.
        level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
        level.m_46597_(pos, sand);
        level.runTicks(2);
        assertEquals(sand, level.m_8055_(pos));
        level.m_46597_(pos.m_7495_(), Blocks.f_50016_.m_49966_());
        level.runTicks(2);
        assertTrue(level.m_8055_(pos).m_60795_());

        // At y -65 the slab must stay put, so fallingBlocks keeps only the two entities from the
        // earlier falls.
        BlockPos belowTheWorld = new BlockPos(0, -65, 0);
        level.m_46597_(belowTheWorld, sand);
        level.runTicks(2);
        assertEquals(sand, level.m_8055_(belowTheWorld));
        assertEquals(2, level.fallingBlocks.size());
    }

    @Test
    void fallingSandSlabLandsAsABottomSlabAndADoubleOneDropsAnExtraSlab() {
        GravityAffectedSlab sand = (GravityAffectedSlab) ModBlocksRegistry.SAND_SLAB.get();
        BlockState air = Blocks.f_50016_.m_49966_();
        // A falling TOP slab landing where f_50016_ was must leave the default state there, not
        // its own TOP state.
        FallingBlockEntity top = FallingBlockEntity.m_201971_(level, pos, slab(ModBlocksRegistry.SAND_SLAB, SlabType.TOP));
        sand.m_48792_(level, pos, top.m_31980_(), air, top);
        assertEquals(sand.m_49966_(), level.m_8055_(pos));

        // m_142525_ with a single slab adds no drop; with a DOUBLE slab it adds exactly one stack
        // of the slab's item.
        sand.m_142525_(level, pos, FallingBlockEntity.m_201971_(level, pos, sand.m_49966_()));
        assertTrue(level.drops.isEmpty());
        sand.m_142525_(level, pos, FallingBlockEntity.m_201971_(level, pos, slab(ModBlocksRegistry.SAND_SLAB, SlabType.DOUBLE)));
        assertEquals(List.of(new ItemStack(sand.m_5456_())), level.drops);
    }

    @Test
    void sandSlabShowsDustOnlyOverAFreeBlock() {
        BlockState sand = ModBlocksRegistry.SAND_SLAB.get().m_49966_();
        assertTrue(GravityAffectedSlab.isFree(Blocks.f_50016_.m_49966_()));
        assertTrue(GravityAffectedSlab.isFree(Blocks.f_49990_.m_49966_()));
        assertFalse(GravityAffectedSlab.isFree(Blocks.f_50069_.m_49966_()));

        // A window of 70 to 130 over 1600 calls expects about one call in sixteen to add a
        // particle, each just under pos's bottom face at 64; with f_50069_ below, none of 100
        // calls may add one.
        for (int i = 0; i < 1600; i++) {
            sand.m_60734_().m_214162_(sand, level, pos, level.random);
        }
        assertTrue(level.particles.size() > 70 && level.particles.size() < 130, "particles: " + level.particles.size());
        for (Level.Particle particle : level.particles) {
            assertEquals(new BlockParticleOption(ParticleTypes.f_123814_, sand), particle.options());
            assertTrue(particle.y() < 64 && particle.y() > 63.9);
        }

        level.particles.clear();
        level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
        for (int i = 0; i < 100; i++) {
            sand.m_60734_().m_214162_(sand, level, pos, level.random);
        }
        assertTrue(level.particles.isEmpty());
    }

    @Test
    void netherrackSlabTakesTheNyliumNearIt() {
        BonemealableBlock netherrack = (BonemealableBlock) ModBlocksRegistry.NETHERRACK_SLAB.get();
        BlockState top = slab(ModBlocksRegistry.NETHERRACK_SLAB, SlabType.TOP);
        // side is diagonal and one block lower; with no nylium nearby, m_7370_ is false and
        // m_214148_ leaves the slab as it is.
        BlockPos side = pos.m_7918_(1, -1, 1);
        level.m_46597_(pos, top);
        assertFalse(netherrack.m_7370_(level, pos, top, false));
        netherrack.m_214148_(level, level.random, pos, top);
        assertEquals(top, level.m_8055_(pos));

        level.m_46597_(side, Blocks.f_50690_.m_49966_());
        assertTrue(netherrack.m_7370_(level, pos, top, false));
        // f_50069_ stays above pos for the rest of the test, so the conversions below are expected
        // even though m_7370_ now returns false.
        level.m_46597_(pos.m_7494_(), Blocks.f_50069_.m_49966_());
        assertFalse(netherrack.m_7370_(level, pos, top, false));

        // Full nylium blocks and nylium slabs both count as sources: a warped source gives a
        // warped nylium slab and a crimson source a crimson one, and the result keeps TOP.
        List<Block> nearby = List.of(Blocks.f_50690_, ModBlocksRegistry.WARPED_NYLIUM_SLAB.get(), Blocks.f_50699_, ModBlocksRegistry.CRIMSON_NYLIUM_SLAB.get());
        List<RegistrySupplier<Block>> becomes = List.of(ModBlocksRegistry.WARPED_NYLIUM_SLAB, ModBlocksRegistry.WARPED_NYLIUM_SLAB, ModBlocksRegistry.CRIMSON_NYLIUM_SLAB, ModBlocksRegistry.CRIMSON_NYLIUM_SLAB);
        for (int i = 0; i < nearby.size(); i++) {
            level.m_46597_(side, nearby.get(i).m_49966_());
            level.m_46597_(pos, top);
            netherrack.m_214148_(level, level.random, pos, top);
            assertEquals(slab(becomes.get(i), SlabType.TOP), level.m_8055_(pos));
        }

        // With a warped block at x-1 and the crimson slab left at side by the loop, 20 tries must
        // give both kinds and nothing else.
        level.m_46597_(pos.m_7918_(-1, 0, 0), Blocks.f_50690_.m_49966_());
        Set<BlockState> results = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            level.m_46597_(pos, top);
            netherrack.m_214148_(level, level.random, pos, top);
            results.add(level.m_8055_(pos));
        }
        assertEquals(Set.of(slab(ModBlocksRegistry.WARPED_NYLIUM_SLAB, SlabType.TOP), slab(ModBlocksRegistry.CRIMSON_NYLIUM_SLAB, SlabType.TOP)), results);
    }

    @Test
    void nyliumSlabTurnsToNetherrackUnderASolidBlock() {
        BonemealableBlock nylium = (BonemealableBlock) ModBlocksRegistry.WARPED_NYLIUM_SLAB.get();
        // For each type, with nothing above, the slab keeps its state on a random tick and m_7370_
        // is true; with f_50069_ above, m_7370_ is false and one random tick turns it into the
        // netherrack slab of that type.
        for (SlabType type : SlabType.values()) {
            BlockState state = slab(ModBlocksRegistry.WARPED_NYLIUM_SLAB, type);
            level.m_46597_(pos, state);
            level.randomTick(pos);
            assertEquals(state, level.m_8055_(pos));
            assertTrue(nylium.m_7370_(level, pos, state, false));

            level.m_46597_(pos.m_7494_(), Blocks.f_50069_.m_49966_());
            assertFalse(nylium.m_7370_(level, pos, state, false));
            level.randomTick(pos);
            assertEquals(slab(ModBlocksRegistry.NETHERRACK_SLAB, type), level.m_8055_(pos));
            level.m_46597_(pos.m_7494_(), Blocks.f_50016_.m_49966_());
        }
    }
}
