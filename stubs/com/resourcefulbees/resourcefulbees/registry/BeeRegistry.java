// Stand-in for the Resourceful Bees mod: the bee registry.
package com.resourcefulbees.resourcefulbees.registry;

import com.resourcefulbees.resourcefulbees.api.beedata.CustomBeeData;
import java.util.*;

public class BeeRegistry {
    private static final BeeRegistry INSTANCE = new BeeRegistry();
    private final Map<String, CustomBeeData> bees = new LinkedHashMap<>();

    public static BeeRegistry getRegistry() { return INSTANCE; }

    public boolean registerBee(String name, CustomBeeData data) { return bees.putIfAbsent(name.toLowerCase(Locale.ENGLISH), data) == null; }

    public Map<String, CustomBeeData> getBees() { return Collections.unmodifiableMap(bees); }
}
