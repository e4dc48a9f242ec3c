// Stand-in for the host (Minecraft 1.20.1): a point; the mod reads its y.
package net.minecraft.world.phys;

public class Vec3 {
    /**
     * Only y is kept here, while the host's point keeps x and z too.
     */
    public final double f_82480_;

    public Vec3(double x, double y, double z) {
        this.f_82480_ = y;
    }
}
