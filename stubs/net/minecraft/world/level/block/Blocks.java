// Stand-in for the host (Minecraft 1.20.1): the vanilla blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Apart from f_50125_ and f_50192_, each entry is a plain Block carrying only these flags,
 * whatever class or properties the host block has.
 */
public class Blocks {
    public static final Block f_50016_ = new Block(Properties.m_284310_().replaceable());
    public static final Block f_50069_ = new Block(Properties.m_284310_());
    public static final Block f_49990_ = new Block(Properties.m_284310_().replaceable().liquid());
    public static final Block f_50493_ = new Block(Properties.m_284310_());
    public static final Block f_50440_ = new Block(Properties.m_284310_().m_60977_());
    public static final Block f_50195_ = new Block(Properties.m_284310_().m_60977_());
    public static final Block f_50599_ = new Block(Properties.m_284310_());
    public static final Block f_152481_ = new Block(Properties.m_284310_());
    public static final Block f_49992_ = new Block(Properties.m_284310_());
    public static final Block f_50134_ = new Block(Properties.m_284310_());
    public static final Block f_50690_ = new Block(Properties.m_284310_().m_60977_());
    public static final Block f_50699_ = new Block(Properties.m_284310_().m_60977_());
    public static final Block f_50125_ = new SnowLayerBlock(Properties.m_284310_());
    public static final Block f_50127_ = new Block(Properties.m_284310_());
    public static final Block f_50192_ = new FenceGateBlock(Properties.m_284310_());
}
