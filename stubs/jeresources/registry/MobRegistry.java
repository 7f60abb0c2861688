// Stand-in for the Just Enough Resources (JER) mod: the mobs JER knows.
package jeresources.registry;

import java.util.*;
import jeresources.entry.MobEntry;

public class MobRegistry {
    private static final MobRegistry INSTANCE = new MobRegistry();
    private final List<MobEntry> mobs = new ArrayList<>();

    public static MobRegistry getInstance() { return INSTANCE; }

    public boolean registerMob(MobEntry entry) { return !mobs.contains(entry) && mobs.add(entry); }

    public List<MobEntry> getMobs() { return Collections.unmodifiableList(mobs); }
}
