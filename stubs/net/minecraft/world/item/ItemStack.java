// Stand-in for the host (Minecraft 1.20.1): a stack of one item.
package net.minecraft.world.item;

/**
 * Has no count, unlike the host's stack.
 */
public record ItemStack(Item item) {
}
