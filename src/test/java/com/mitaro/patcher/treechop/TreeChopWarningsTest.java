/*
 * Checks that ChopUtilLogMixin's odyssey$quietWarn logs a TreeChop warning at warn or at debug,
 * depending on the treechop.silenceWarnings value in the common config. warn() calls the private
 * static method through reflection, passing a proxy Logger that records the name of the logger
 * method it receives.
 */
package com.mitaro.patcher.treechop;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mitaro.patcher.PatcherConfig;
import com.mitaro.patcher.mixin.treechop.ChopUtilLogMixin;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;

import org.apache.logging.log4j.Logger;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import start.Start;

class TreeChopWarningsTest {
    /** The level a TreeChop warning is logged at through ChopUtilLogMixin. */
    static String warn() throws Exception {
        // The one-element array lets the proxy handler record the name of the last logger method
        // called. The handler returns null, which the logging calls here accept.
        String[] level = new String[1];
        Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class<?>[]{Logger.class},
                (proxy, method, args) -> { level[0] = method.getName(); return null; });
        // The method is private and static, so it is looked up by name and called with a null
        // receiver.
        Method quietWarn = ChopUtilLogMixin.class.getDeclaredMethod("odyssey$quietWarn", Logger.class, String.class);
        quietWarn.setAccessible(true);
        quietWarn.invoke(null, logger, "Tree too big");
        return level[0];
    }

    @Test
    void treeChopWarningsFollowTheCommonConfig(@TempDir Path dir) throws Exception {
        // Before the config is loaded its read throws, which counts as silenced.
        assertEquals("debug", warn());

        // The file is written under dir/config before Start.load reads it, so a false value there
        // makes warnings log at warn.
        Files.write(Files.createDirectories(dir.resolve("config")).resolve("odysseytweaks-common.toml"),
                "[treechop]\nsilenceWarnings = false\n".getBytes(StandardCharsets.UTF_8));
        Start.load(Collections.singletonList("treechop"), Dist.CLIENT, dir);
        assertEquals("warn", warn());

        // A fresh file takes the default, which silences.
        ModLoadingContext.get().getConfigs("odysseytweaks").stream().filter(c -> c.getSpec() == PatcherConfig.SPEC)
                .findFirst().get().load(dir.resolve("fresh"));
        assertEquals("debug", warn());
    }
}
