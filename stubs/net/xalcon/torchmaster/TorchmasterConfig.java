// Stand-in for the Torchmaster mod: its config.
package net.xalcon.torchmaster;

import java.util.concurrent.atomic.AtomicBoolean;

public class TorchmasterConfig {
    public static final General GENERAL = new General();

    public static class General {
        public final AtomicBoolean blockOnlyNaturalSpawns = new AtomicBoolean(true);
    }
}
