// Stand-in for Minecraft 1.16.5 (host): block shapes, kept as boxes in block units.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    final List<AxisAlignedBB> boxes;

    VoxelShape(List<AxisAlignedBB> boxes) { this.boxes = boxes; }

    public boolean func_197766_b() { return boxes.isEmpty(); }
    public List<AxisAlignedBB> func_197756_d() { return new ArrayList<>(boxes); }
    @Override public String toString() { return "VoxelShape" + boxes; }
}
