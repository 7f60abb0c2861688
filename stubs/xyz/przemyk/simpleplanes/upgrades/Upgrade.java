// Stand-in for the SimplePlanes mod: an upgrade fitted to a plane.
package xyz.przemyk.simpleplanes.upgrades;

import xyz.przemyk.simpleplanes.entities.PlaneEntity;

public abstract class Upgrade {
    private final PlaneEntity planeEntity;

    protected Upgrade(PlaneEntity planeEntity) { this.planeEntity = planeEntity; }

    public PlaneEntity getPlaneEntity() { return planeEntity; }
}
