// Stand-in for Forge 36 (host): the loaded mods, settable (default: minecraft and forge).
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new LinkedHashSet<>();

    private ModList() { setLoadedMods(Collections.<String>emptyList()); }

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }

    public Set<String> getLoadedMods() { return Collections.unmodifiableSet(loaded); }

    /**
     * Absent from Forge; keeps minecraft and forge plus the given ids.
     */
    public void setLoadedMods(Collection<String> others) {
        loaded.clear();
        loaded.add("minecraft");
        loaded.add("forge");
        loaded.addAll(others);
    }
}
