/*
 * A HashMap-backed Cache in which storing null deletes the key, plus a string intern pool; both
 * use the same map, so String entries and CacheKey entries sit side by side.
 */
package app.media.sync;

import app.cache.Cache;
import app.cache.CacheKey;

import java.util.HashMap;
import java.util.Map;

public final class MemoryCache implements Cache {

    public final HashMap map;

    /**
     * Kind 2 presizes the map to initial capacity 3; kind 1 and every other kind use the default
     * capacity.
     */
    public MemoryCache(int kind) {
        switch (kind) {
            case 1: this.map = new HashMap(); break;
            case 2: this.map = new HashMap(3); break;
            default: this.map = new HashMap(); break;
        }
    }

    @Override
    public void put(CacheKey key, Object value) {
        // Because a null value removes the entry, get returns null for both a missing key and a
        // cleared key.
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }

    @Override
    public Object get(CacheKey key) {
        return map.get(key);
    }

    // returns the first stored instance equal to the given string
    public String intern(String value) {
        Object interned = (Object) value;
        Map strings = this.map;
        // The value under an equal String key is cast to String on return, so anything else stored
        // there would throw ClassCastException.
        Object object = strings.get(value);
        if (object == null) {
            strings.put(value, value);
        } else {
            interned = (Object) object;
        }
        return (String) interned;
    }

    public String internOrNull(String string) {
        // A null input returns null without touching the map.
        return string != null ? intern(string) : null;
    }
}
