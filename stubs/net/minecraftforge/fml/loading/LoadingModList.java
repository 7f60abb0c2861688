// Stand-in for Forge 36 (host): the mod list seen at loading, read from ModList.
package net.minecraftforge.fml.loading;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class LoadingModList {
    public ModFileInfo getModFileById(String modId) { return ModList.get().isLoaded(modId) ? new ModFileInfo() : null; }
}
