// Stand-in for the host (Minecraft 1.20.1): the block tags the mod reads.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import java.util.Set;

public class BlockTags {
    public static final TagKey<Block> f_144279_ = new TagKey<>(Set.of(Blocks.f_50125_, Blocks.f_50127_));
    public static final TagKey<Block> f_13076_ = new TagKey<>(Set.of());
    public static final TagKey<Block> f_13077_ = new TagKey<>(Set.of(Blocks.f_50699_, Blocks.f_50690_));
}
