// Stand-in for the SimplePlanes mod: the electric engine.
package xyz.przemyk.simpleplanes.upgrades.engines.electric;

import xyz.przemyk.simpleplanes.entities.PlaneEntity;
import xyz.przemyk.simpleplanes.upgrades.Upgrade;

public class ElectricEngineUpgrade extends Upgrade {
    public ElectricEngineUpgrade(PlaneEntity planeEntity) { super(planeEntity); }
}
