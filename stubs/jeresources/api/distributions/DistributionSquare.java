// Stand-in for the Just Enough Resources (JER) mod: even ore distribution between two heights.
package jeresources.api.distributions;

public class DistributionSquare {
    public final int veinCount, veinSize, minY, maxY;

    public DistributionSquare(int veinCount, int veinSize, int minY, int maxY) {
        this.veinCount = veinCount; this.veinSize = veinSize; this.minY = minY; this.maxY = maxY;
    }
}
