// Stand-in for the Astral Sorcery mod: its tile entity types.
package hellfirepvp.astralsorcery.common.lib;

import hellfirepvp.astralsorcery.common.tile.TileWell;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityTypesAS {
    public static final TileEntityType<TileWell> WELL = new TileEntityType<>(TileWell::new);
}
