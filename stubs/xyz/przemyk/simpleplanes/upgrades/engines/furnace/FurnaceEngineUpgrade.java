// Stand-in for the SimplePlanes mod: the furnace engine.
package xyz.przemyk.simpleplanes.upgrades.engines.furnace;

import xyz.przemyk.simpleplanes.entities.PlaneEntity;
import xyz.przemyk.simpleplanes.upgrades.Upgrade;

public class FurnaceEngineUpgrade extends Upgrade {
    public FurnaceEngineUpgrade(PlaneEntity planeEntity) { super(planeEntity); }
}
