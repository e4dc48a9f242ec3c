// Stand-in for the host (Minecraft 1.20.1): the item of a block, which the block answers from then on.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        block.item = this;
    }
}
