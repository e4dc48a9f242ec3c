package net.valrenex.terrainslabs;

import net.valrenex.terrainslabs.registries.ModBlocksRegistry;

/**
 * The mod's start: the platform's entry calls init() when the host loads the mod.
 */
public class TerrainSlabs {

    /**
     * Prefix of every registry id, as in "terrain_slabs:dirt_slab"; changing it renames every
     * block and item.
     */
    public static final String MOD_ID = "terrain_slabs";

    public static void init() {
        // Blocks first, since each block item is made from its registered block.
        ModBlocksRegistry.BLOCKS.register();
        ModBlocksRegistry.ITEMS.register();
    }
}
