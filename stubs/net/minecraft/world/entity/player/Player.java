// Stand-in for the host (Minecraft 1.20.1): a player, a type only.
package net.minecraft.world.entity.player;

public class Player {
}
