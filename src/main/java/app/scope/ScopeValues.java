package app.scope;

import java.util.HashMap;

import store.ValueKey;
import store.ValueStore;

/**
 * The map is a plain HashMap with no locking, so an instance shared between threads needs external
 * synchronization around setValue and getValue.
 */
public final class ScopeValues implements ValueStore {
    public final HashMap<ValueKey, Object> values;

    // Kind 1 starts with a small map; any other kind uses the default capacity.
    public ScopeValues(int i) {
        switch (i) {
            case 1:
                this.values = new HashMap(3);
                return;
            default:
                this.values = new HashMap();
                return;
        }
    }

    // A null value removes the key.
    @Override
    public void setValue(ValueKey key, Object value) {
        if (value == null) {
            this.values.remove(key);
        } else {
            this.values.put(key, value);
        }
    }

    @Override
    public Object getValue(ValueKey key) {
        // Null values are never stored, so a null result always means the key is absent.
        return this.values.get(key);
    }
}
