// Stand-in for Forge 36 (host): config spec whose values live in a night-config TOML file once loaded.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> comments;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) {
        this.values = values;
        this.comments = comments;
        values.forEach(v -> v.spec = this);
    }

    public void setConfig(CommentedConfig config) {
        if (config != null && correct(config) && config instanceof FileConfig) ((FileConfig) config).save();
        this.config = config;
    }

    public void save() {
        if (config == null) throw new IllegalStateException("Cannot save config value without assigned Config object present");
        if (config instanceof FileConfig) ((FileConfig) config).save();
    }

    private boolean correct(CommentedConfig config) {
        boolean changed = false;
        for (ConfigValue<?> v : values) {
            Object raw = config.get(v.path), fixed = v.correct(raw);
            if (fixed != raw) { config.set(v.path, fixed); changed = true; }
        }
        for (Map.Entry<List<String>, String> c : comments.entrySet()) {
            if (!c.getValue().equals(config.getComment(c.getKey()))) { config.setComment(c.getKey(), c.getValue()); changed = true; }
        }
        return changed;
    }

    public static class Builder {
        private final List<String> current = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }

        public Builder push(String path) {
            current.addAll(split(path));
            takeComment(new ArrayList<>(current));
            return this;
        }

        public Builder pop() { return pop(1); }

        public Builder pop(int count) {
            for (int i = 0; i < count; i++) current.remove(current.size() - 1);
            return this;
        }

        private List<String> split(String path) { return Arrays.asList(path.split("\\.")); }

        private void takeComment(List<String> path) {
            if (comment != null) comments.put(path, comment);
            comment = null;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            takeComment(value.path);
            values.add(value);
            return value;
        }

        private List<String> path(String path) {
            List<String> full = new ArrayList<>(current);
            full.addAll(split(path));
            return full;
        }

        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path(path), defaultValue)); }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            Class<?> type = defaultValue.getClass();
            return add(new ConfigValue<T>(path(path), defaultValue, type::isInstance, null));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<List<? extends T>>(path(path), defaultValue, o -> o instanceof List,
                    o -> ((List<?>) o).stream().filter(elementValidator).collect(Collectors.toList())));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(path(path), defaultValue, min, max)); }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(new ArrayList<>(values), new LinkedHashMap<>(comments)); }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private final Function<Object, Object> fix;
        ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> valid, Function<Object, Object> fix) {
            this.path = Collections.unmodifiableList(path);
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.fix = fix;
        }

        Object correct(Object raw) {
            if (raw == null || !valid.test(raw)) return defaultValue;
            if (fix == null) return raw;
            Object fixed = fix.apply(raw);
            return fixed.equals(raw) ? raw : fixed;
        }

        private CommentedConfig config() {
            if (spec == null || spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return spec.config;
        }

        @SuppressWarnings("unchecked")
        protected T convert(Object raw) { return (T) raw; }

        /**
         * Reads the config on every call; Forge caches the value until the config reloads.
         */
        public T get() {
            Object raw = config().get(path);
            return raw == null ? defaultValue : convert(raw);
        }

        public void set(T value) { config().set(path, value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) { super(path, defaultValue, o -> o instanceof Boolean, null); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) {
            // An out-of-range number is reset to the default here, where Forge clamps it to min or
            // max.
            super(path, defaultValue, o -> o instanceof Number && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max, null);
        }

        @Override
        protected Integer convert(Object raw) { return ((Number) raw).intValue(); }
    }
}
