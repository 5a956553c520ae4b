package ui.preference.category;

import app.identity.PreferenceKey;
import app.keys.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the value a bound row was changed to under one preference of a store (kind 1, the only
 * one its callers build). Written from its callers.
 */
public final class PreferenceWriter implements Function1<Object, Unit> {
    public final PreferenceStore store;
    public final PreferenceKey preference;
    public final int kind;

    public PreferenceWriter(PreferenceStore store, PreferenceKey preference, int kind) {
        this.store = store;
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        store.set(preference, value);
        return Unit.INSTANCE;
    }
}
