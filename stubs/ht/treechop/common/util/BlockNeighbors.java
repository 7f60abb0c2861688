// Stand-in for the TreeChop mod: neighbour offsets around a block.
package ht.treechop.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.util.math.BlockPos;

public class BlockNeighbors {
    public static final BlockNeighbors HORIZONTAL_AND_ABOVE = new BlockNeighbors(0);
    public static final BlockNeighbors ADJACENTS_AND_DIAGONALS = new BlockNeighbors(-1);
    private final List<int[]> offsets = new ArrayList<>();

    private BlockNeighbors(int minY) {
        for (int y = minY; y <= 1; y++)
            for (int x = -1; x <= 1; x++)
                for (int z = -1; z <= 1; z++)
                    if (x != 0 || y != 0 || z != 0) offsets.add(new int[]{x, y, z});
    }

    public Stream<BlockPos> asStream(BlockPos pos) {
        return offsets.stream().map(o -> new BlockPos(pos.func_177958_n() + o[0], pos.func_177956_o() + o[1], pos.func_177952_p() + o[2]));
    }
}
