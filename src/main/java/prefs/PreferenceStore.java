package prefs;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jellyfin.sdk.api.client.ApiClient;
import org.jellyfin.sdk.model.api.DisplayPreferencesDto;

import app.identity.PreferenceKey;
import kotlin.jvm.JvmClassMappingKt;

/**
 * Preferences kept on the server: the custom entries of one display-preferences record
 * (displayPreferencesId, saved for the client app) of the signed-in user. PreferenceSync.update
 * loads them, the typed reads and writes work on the loaded copy (a key not loaded gives its
 * default), and PreferenceSync.commit saves the copy back. Written from its users (app/settings
 * DefaultPreferences and AppSettings, made with the id, the client name and the ApiClient); the
 * class was missing.
 */
public abstract class PreferenceStore extends app.keys.PreferenceStore {
    public final String displayPreferencesId;
    public final String app;
    public final ApiClient api;
    /** The record last loaded, or null before the first update. */
    public DisplayPreferencesDto displayPreferences;
    /** The custom entries: loaded by update, changed by the writes, saved by commit. */
    public final Map<String, String> values = new LinkedHashMap<>();

    public PreferenceStore(String displayPreferencesId, String app, ApiClient api) {
        this.displayPreferencesId = displayPreferencesId;
        this.app = app;
        this.api = api;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = values.get(key);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        try {
            String value = values.get(key);
            return value != null ? Integer.parseInt(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public long getLong(String key, long defaultValue) {
        try {
            String value = values.get(key);
            return value != null ? Long.parseLong(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        try {
            String value = values.get(key);
            return value != null ? Float.parseFloat(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }

    /** The constant whose name is stored, or the key's default while none matches. */
    @Override
    public Enum getEnum(PreferenceKey key) {
        String stored = values.get(key.name);
        Object[] constants = JvmClassMappingKt.getJavaClass(key.type).getEnumConstants();
        if (stored != null && constants != null) {
            for (Object constant : constants) {
                if (((Enum) constant).name().equals(stored)) {
                    return (Enum) constant;
                }
            }
        }
        return (Enum) key.defaultValue;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, String.valueOf(value));
    }

    @Override
    public void putInt(int value, String key) {
        values.put(key, String.valueOf(value));
    }

    @Override
    public void putLong(long value, String key) {
        values.put(key, String.valueOf(value));
    }

    @Override
    public void putFloat(String key, float value) {
        values.put(key, String.valueOf(value));
    }

    @Override
    public void putString(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    @Override
    public void putEnum(PreferenceKey key, Enum value) {
        if (value == null) {
            values.remove(key.name);
        } else {
            values.put(key.name, value.name());
        }
    }
}
