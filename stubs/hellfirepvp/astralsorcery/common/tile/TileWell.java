// Stand-in for the Astral Sorcery mod: the lightwell, with its fluid tank and one item slot.
package hellfirepvp.astralsorcery.common.tile;

import hellfirepvp.astralsorcery.common.lib.TileEntityTypesAS;
import hellfirepvp.astralsorcery.common.util.tile.PrecisionSingleFluidTank;
import hellfirepvp.astralsorcery.common.util.tile.TileInventory;
import net.minecraft.tileentity.TileEntity;

public class TileWell extends TileEntity {
    private final PrecisionSingleFluidTank tank = new PrecisionSingleFluidTank(1000);
    private final TileInventory inventory = new TileInventory(1);
    private int ticksExisted;

    public TileWell() { super(TileEntityTypesAS.WELL); }

    public PrecisionSingleFluidTank getTank() { return tank; }
    public TileInventory getInventory() { return inventory; }
    public int getTicksExisted() { return ticksExisted; }
}
