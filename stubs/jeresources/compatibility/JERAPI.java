// Stand-in for the Just Enough Resources (JER) mod: the API and its hand-out to @JERPlugin fields.
package jeresources.compatibility;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import jeresources.api.IJERAPI;
import jeresources.api.IWorldGenRegistry;
import jeresources.api.JERPlugin;
import jeresources.registry.WorldGenRegistry;
import org.apache.logging.log4j.LogManager;

public class JERAPI implements IJERAPI {
    private static final JERAPI INSTANCE = new JERAPI();

    public static JERAPI getInstance() { return INSTANCE; }

    @Override
    public IWorldGenRegistry getWorldGenRegistry() { return WorldGenRegistry.getInstance(); }

    public static void inject(Class<?> owner) {
        for (Field f : owner.getDeclaredFields()) {
            if (!f.isAnnotationPresent(JERPlugin.class)) continue;
            if (!Modifier.isStatic(f.getModifiers()) || !f.getType().isAssignableFrom(IJERAPI.class)) {
                LogManager.getLogger("JER").error("@JERPlugin field {}.{} must be static and of type IJERAPI", owner.getName(), f.getName());
                continue;
            }
            try {
                f.setAccessible(true);
                f.set(null, INSTANCE);
            } catch (IllegalAccessException e) {
                LogManager.getLogger("JER").error("Could not set @JERPlugin field {}.{}", owner.getName(), f.getName(), e);
            }
        }
    }
}
