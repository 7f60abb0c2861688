// Stand-in for Minecraft 1.16.5 (host): translation from the en_us language files found on the classpath.
package net.minecraft.client.resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;

public class I18n {
    private static Map<String, String> translations;

    public static String func_135052_a(String key, Object... args) {
        String text = translations().get(key);
        if (text == null) return key;
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }

    /**
     * Loads on the first call and keeps the result for the process. Any failure to read or parse a
     * file throws IllegalStateException, unlike the game, which skips a language file it cannot
     * read.
     */
    private static synchronized Map<String, String> translations() {
        if (translations != null) return translations;
        translations = new HashMap<>();
        TreeSet<String> namespaces = new TreeSet<>();
        try {
            Enumeration<URL> roots = I18n.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    String[] dirs = new File(root.toURI()).list();
                    if (dirs != null) for (String d : dirs) namespaces.add(d);
                } else if ("jar".equals(root.getProtocol())) {
                    for (Enumeration<JarEntry> e = ((JarURLConnection) root.openConnection()).getJarFile().entries(); e.hasMoreElements(); ) {
                        String[] parts = e.nextElement().getName().split("/");
                        if (parts.length > 1 && parts[0].equals("assets")) namespaces.add(parts[1]);
                    }
                }
            }
            for (String ns : namespaces) {
                Enumeration<URL> files = I18n.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
                while (files.hasMoreElements()) {
                    try (InputStream in = files.nextElement().openStream()) {
                        Map<String, String> lang = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
                        if (lang != null) translations.putAll(lang);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Couldn't read the language files", e);
        }
        return translations;
    }
}
