/*
 * Checks that init, run once by SlabTest's static block, registers each of the nine slab ids with
 * its exact class and with a block item that is the same instance held in the item registry.
 */
package net.valrenex.terrainslabs;

import net.valrenex.terrainslabs.block.customslabs.soilslabs.GrassSlab;
import net.valrenex.terrainslabs.block.customslabs.soilslabs.MyceliumSlab;
import net.valrenex.terrainslabs.block.customslabs.soilslabs.PathSlab;
import net.valrenex.terrainslabs.block.customslabs.soilslabs.PodzolSlab;
import net.valrenex.terrainslabs.block.customslabs.specialslabs.CustomSlab;
import net.valrenex.terrainslabs.block.customslabs.specialslabs.GravityAffectedSlab;
import net.valrenex.terrainslabs.block.customslabs.specialslabs.dimensions.NetherrackSlab;
import net.valrenex.terrainslabs.block.customslabs.specialslabs.dimensions.NyliumSlab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

class TerrainSlabsTest extends SlabTest {

    @Test
    void initRegistersEverySlabWithItsBlockItem() {
        // Map.of allows each key only once, so this holds nine ids; they are looked up with the
        // terrain_slabs prefix, which is MOD_ID and a colon.
        Map<String, Class<?>> slabs = Map.of("dirt_slab", CustomSlab.class, "grass_slab", GrassSlab.class,
                "mycelium_slab", MyceliumSlab.class, "podzol_slab", PodzolSlab.class, "dirt_path_slab", PathSlab.class,
                "sand_slab", GravityAffectedSlab.class, "netherrack_slab", NetherrackSlab.class,
                "warped_nylium_slab", NyliumSlab.class, "crimson_nylium_slab", NyliumSlab.class);
        Map<String, Block> blocks = Registry.of(Registries.f_256747_).entries();
        Map<String, Item> items = Registry.of(Registries.f_256913_).entries();
        // Comparing sizes makes any extra or missing block id fail; the item registry's size is
        // not compared.
        assertEquals(slabs.size(), blocks.size());
        slabs.forEach((id, type) -> {
            Block block = blocks.get("terrain_slabs:" + id);
            // assertEquals on getClass requires the exact class, so a subclass of the listed type
            // would fail.
            assertEquals(type, block.getClass(), id);
            assertInstanceOf(BlockItem.class, block.m_5456_(), id);
            assertSame(items.get("terrain_slabs:" + id), block.m_5456_(), id);
        });
    }
}
