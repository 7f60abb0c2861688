/*
 * Reads odysseytweaks.mixins.json from the classpath, checks its plugin class name, and compares
 * the classes listed under "mixins" and "client" with every top-level @Mixin class found under the
 * config's package. Each listed name must load and carry @Mixin. The sorted lists must then be
 * equal, so an unlisted mixin, a stray entry or a name listed twice fails the test.
 */
package start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixin;

class MixinConfigTest {
    @Test
    void theMixinConfigNamesEveryMixinOnce() throws Exception {
        JsonObject config = new JsonParser().parse(new InputStreamReader(
                getClass().getResourceAsStream("/odysseytweaks.mixins.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        String pkg = config.get("package").getAsString();
        assertEquals("com.mitaro.tweaks.OdysseyMixinPlugin", config.get("plugin").getAsString());
        List<String> named = new ArrayList<>();
        for (String side : new String[] {"mixins", "client"}) {
            for (JsonElement e : config.getAsJsonArray(side)) {
                named.add(pkg + "." + e.getAsString());
                // Loading with initialize false reads the annotation without running the class's
                // static initialisers.
                assertTrue(Class.forName(pkg + "." + e.getAsString(), false, getClass().getClassLoader()).isAnnotationPresent(Mixin.class), e.getAsString());
            }
        }
        // The directory walk starts from the location Mixin.class was loaded from.
        Path root = Paths.get(Mixin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> mixins;
        try (Stream<Path> files = Files.walk(root.resolve(pkg.replace('.', '/')))) {
            // Paths become dotted names. Names containing "$" are dropped, and the six characters
            // of ".class" are cut off.
            mixins = files.map(p -> root.relativize(p).toString().replace('/', '.'))
                    .filter(n -> n.endsWith(".class") && !n.contains("$")).map(n -> n.substring(0, n.length() - 6))
                    .filter(n -> {
                        try {
                            return Class.forName(n, false, getClass().getClassLoader()).isAnnotationPresent(Mixin.class);
                        } catch (ClassNotFoundException e) {
                            // A class file found on disk that cannot be loaded aborts the test.
                            throw new IllegalStateException(e);
                        }
                    }).sorted().collect(Collectors.toList());
        }
        assertEquals(mixins, named.stream().sorted().collect(Collectors.toList()));
    }
}
