// Stand-in for the Just Enough Resources (JER) mod: where an ore generates.
package jeresources.api.restrictions;

public class Restriction {
    public final BiomeRestriction biomeRestriction;
    public final DimensionRestriction dimensionRestriction;

    public Restriction(DimensionRestriction dimensionRestriction) { this(null, dimensionRestriction); }

    public Restriction(BiomeRestriction biomeRestriction, DimensionRestriction dimensionRestriction) {
        this.biomeRestriction = biomeRestriction; this.dimensionRestriction = dimensionRestriction;
    }
}
