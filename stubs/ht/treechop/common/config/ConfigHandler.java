// Stand-in for the TreeChop mod: its common config.
package ht.treechop.common.config;

import java.util.concurrent.atomic.AtomicInteger;

public class ConfigHandler {
    public static final Common COMMON = new Common();

    public static class Common {
        public final AtomicInteger maxNumTreeBlocks = new AtomicInteger(320);
    }
}
