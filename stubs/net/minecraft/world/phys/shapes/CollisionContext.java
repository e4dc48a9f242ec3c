// Stand-in for the host (Minecraft 1.20.1): what a shape is asked for, a type only.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
