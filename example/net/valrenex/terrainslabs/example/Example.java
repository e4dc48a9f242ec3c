package net.valrenex.terrainslabs.example;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.valrenex.terrainslabs.TerrainSlabs;

/**
 * Does the host's part: starts the mod, then prints each block it registered with its default
 * state.
 */
public class Example {

    public static void main(String[] args) {
        TerrainSlabs.init();
        // Needs init() first; until BLOCKS.register() runs, this registry holds none of the mod's
        // blocks.
        Registry.of(Registries.f_256747_).entries().forEach((id, block) -> System.out.println(id + " " + block.m_49966_()));
    }
}
