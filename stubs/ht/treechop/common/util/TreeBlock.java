// Stand-in for the TreeChop mod: one block of a tree being chopped.
package ht.treechop.common.util;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TreeBlock {
    private final World world;
    private final BlockPos pos;

    public TreeBlock(World world, BlockPos pos) { this.world = world; this.pos = pos; }

    public World getWorld() { return world; }
    public BlockPos getPos() { return pos; }
}
