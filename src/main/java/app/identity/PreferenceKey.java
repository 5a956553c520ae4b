package app.identity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * One stored preference: its key name, the value returned while nothing is stored, and the value
 * type that decides how a store reads and writes it (boolean, int, long, float, String or an enum).
 * Written from its users (the stores in preferences/ and app.keys.PreferenceStore, the key holders
 * of the settings).
 */
public final class PreferenceKey {
    public final String name;
    public final Object defaultValue;
    public final KClass type;

    public PreferenceKey(String name, Object defaultValue, KClass type) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    public static PreferenceKey booleanKey(String name, boolean defaultValue) {
        return new PreferenceKey(name, defaultValue, Reflection.getOrCreateKotlinClass(Boolean.class));
    }

    public static PreferenceKey intKey(String name, int defaultValue) {
        return new PreferenceKey(name, defaultValue, Reflection.getOrCreateKotlinClass(Integer.class));
    }

    public static PreferenceKey longKey(String name, long defaultValue) {
        return new PreferenceKey(name, defaultValue, Reflection.getOrCreateKotlinClass(Long.class));
    }

    public static PreferenceKey floatKey(String name, float defaultValue) {
        return new PreferenceKey(name, defaultValue, Reflection.getOrCreateKotlinClass(Float.class));
    }

    public static PreferenceKey stringKey(String name, String defaultValue) {
        return new PreferenceKey(name, defaultValue, Reflection.getOrCreateKotlinClass(String.class));
    }

    public static PreferenceKey enumKey(String name, Enum<?> defaultValue) {
        return new PreferenceKey(name, defaultValue, Reflection.getOrCreateKotlinClass(defaultValue.getDeclaringClass()));
    }

    @Override
    public String toString() {
        return "PreferenceKey(name=" + name + ", defaultValue=" + defaultValue + ")";
    }
}
