// Stand-in for Forge 36 (host): the loader; its mod list can be replaced (null or throwing) by tests.
package net.minecraftforge.fml.loading;

import java.util.function.Supplier;

public class FMLLoader {
    private static final Supplier<LoadingModList> DEFAULT = LoadingModList::new;
    private static Supplier<LoadingModList> loadingModList = DEFAULT;

    public static LoadingModList getLoadingModList() { return loadingModList.get(); }

    public static void setLoadingModList(Supplier<LoadingModList> source) { loadingModList = source == null ? DEFAULT : source; }
}
