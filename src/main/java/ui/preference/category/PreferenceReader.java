package ui.preference.category;

import app.identity.PreferenceKey;
import app.keys.PreferenceStore;

import kotlin.jvm.functions.Function0;

/**
 * Reads one preference of a store for a bound row: kind 3 gives the key's default value, any other
 * kind (2) the stored value, or the default while nothing is stored. Written from its callers.
 */
public final class PreferenceReader implements Function0<Object> {
    public final PreferenceStore store;
    public final PreferenceKey preference;
    public final int kind;

    public PreferenceReader(PreferenceStore store, PreferenceKey preference, int kind) {
        this.store = store;
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            return preference.defaultValue;
        }
        return store.get(preference);
    }
}
