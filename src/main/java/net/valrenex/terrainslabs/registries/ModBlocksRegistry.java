/*
 * Builds the mod's nine slab blocks and their items as static fields through registerSlab, which
 * queues a block factory in BLOCKS and an item factory in ITEMS under the same name. Nothing is
 * constructed when the class loads: both registers hold only suppliers until their register()
 * calls run. Each item's factory fetches its block through the block's supplier, and the returned
 * suppliers are how other code and the tests reach each block.
 */
package net.valrenex.terrainslabs.registries;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import net.valrenex.terrainslabs.TerrainSlabs;
import net.valrenex.terrainslabs.block.customslabs.soilslabs.GrassSlab;
import net.valrenex.terrainslabs.block.customslabs.soilslabs.MyceliumSlab;
import net.valrenex.terrainslabs.block.customslabs.soilslabs.PathSlab;
import net.valrenex.terrainslabs.block.customslabs.soilslabs.PodzolSlab;
import net.valrenex.terrainslabs.block.customslabs.specialslabs.CustomSlab;
import net.valrenex.terrainslabs.block.customslabs.specialslabs.GravityAffectedSlab;
import net.valrenex.terrainslabs.block.customslabs.specialslabs.dimensions.NetherrackSlab;
import net.valrenex.terrainslabs.block.customslabs.specialslabs.dimensions.NyliumSlab;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

import java.util.function.Supplier;

/**
 * Every slab of the mod with its block item. Each slab copies the properties of the vanilla block
 * of the same name.
 */
public class ModBlocksRegistry {

    /**
     * These are declared above the slab fields on purpose: static fields initialize in text order,
     * so registerSlab would find BLOCKS still null if these lines moved below them.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(TerrainSlabs.MOD_ID, Registries.f_256747_);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(TerrainSlabs.MOD_ID, Registries.f_256913_);

    public static final RegistrySupplier<Block> DIRT_SLAB = registerSlab("dirt_slab", () -> new CustomSlab(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_)));
    public static final RegistrySupplier<Block> GRASS_SLAB = registerSlab("grass_slab", () -> new GrassSlab(BlockBehaviour.Properties.m_60926_(Blocks.f_50440_)));
    public static final RegistrySupplier<Block> MYCELIUM_SLAB = registerSlab("mycelium_slab", () -> new MyceliumSlab(BlockBehaviour.Properties.m_60926_(Blocks.f_50195_)));
    public static final RegistrySupplier<Block> PODZOL_SLAB = registerSlab("podzol_slab", () -> new PodzolSlab(BlockBehaviour.Properties.m_60926_(Blocks.f_50599_)));
    public static final RegistrySupplier<Block> DIRT_PATH_SLAB = registerSlab("dirt_path_slab", () -> new PathSlab(BlockBehaviour.Properties.m_60926_(Blocks.f_152481_)));
    public static final RegistrySupplier<Block> SAND_SLAB = registerSlab("sand_slab", () -> new GravityAffectedSlab(BlockBehaviour.Properties.m_60926_(Blocks.f_49992_)));
    public static final RegistrySupplier<Block> NETHERRACK_SLAB = registerSlab("netherrack_slab", () -> new NetherrackSlab(BlockBehaviour.Properties.m_60926_(Blocks.f_50134_)));
    /**
     * The warped and crimson nylium slabs share NyliumSlab and differ only in the vanilla block
     * passed to m_60926_.
     */
    public static final RegistrySupplier<Block> WARPED_NYLIUM_SLAB = registerSlab("warped_nylium_slab", () -> new NyliumSlab(BlockBehaviour.Properties.m_60926_(Blocks.f_50690_)));
    public static final RegistrySupplier<Block> CRIMSON_NYLIUM_SLAB = registerSlab("crimson_nylium_slab", () -> new NyliumSlab(BlockBehaviour.Properties.m_60926_(Blocks.f_50699_)));

    /**
     * Only the block supplier is returned, and the item's supplier is dropped, so items are found
     * by id in the item registry, as the tests do.
     */
    private static RegistrySupplier<Block> registerSlab(String name, Supplier<Block> block) {
        RegistrySupplier<Block> slab = BLOCKS.register(name, block);
        // slab.get() runs only when ITEMS creates the item, after BLOCKS has created the block;
        // called any earlier, it would find no block.
        ITEMS.register(name, () -> new BlockItem(slab.get(), new Item.Properties()));
        return slab;
    }
}
