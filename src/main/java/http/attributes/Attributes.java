/*
 * String-keyed map whose keys ignore letter case. Each name is wrapped before it goes into an
 * insertion-ordered LinkedHashMap: MediaUtils.wrapString does this for get, put, putAll and
 * remove, and containsKey builds a CaseInsensitiveKey. Keys that are not Strings make lookups
 * answer null or false without touching the map. entrySet and keySet return MappedSet views over
 * the backing sets, which convert between the stored and outside forms through MappingFunction
 * instances. Writes through those views reach entries directly.
 */
package http.attributes;

import app.auth4.MappingFunction;

import app.metadata2.MediaUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import markers.KMutableMap;

public final class Attributes implements Map, KMutableMap {
    /**
     * Holds the wrapped names in insertion order. Putting an existing key again replaces the value
     * but keeps the key's original position.
     */
    public final LinkedHashMap entries = new LinkedHashMap();

    @Override
    public void clear() {
        this.entries.clear();
    }

    @Override
    public boolean containsKey(Object obj) {
        // A non-String key cannot match, since every stored key was built from a String.
        if (!(obj instanceof String)) {
            return false;
        }
        return this.entries.containsKey(new CaseInsensitiveKey((String) obj));
    }

    @Override
    public boolean containsValue(Object obj) {
        // Null short-circuits to false; put refuses null values, so no entry can hold one.
        if (obj == null) {
            return false;
        }
        return this.entries.containsValue(obj);
    }

    @Override
    public Set entrySet() {
        // The first MappingFunction becomes MappedSet's toKey, used when reading elements out; the
        // second becomes fromKey, used for add, contains and remove.
        return new MappedSet(this.entries.entrySet(), new MappingFunction(9), new MappingFunction(10));
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares only the two backing maps, so only another Attributes can be equal,
        // never an ordinary Map with the same contents. LinkedHashMap equality ignores order.
        if (obj == null || !(obj instanceof Attributes)) {
            return false;
        }
        return Intrinsics.areEqual(((Attributes) obj).entries, this.entries);
    }

    @Override
    public Object get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return this.entries.get(MediaUtils.wrapString((String) obj));
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.entries.isEmpty();
    }

    @Override
    public Set keySet() {
        return new MappedSet(this.entries.keySet(), new MappingFunction(11), new MappingFunction(12));
    }

    @Override
    public Object put(Object key, Object value) {
        // A key that is not a String fails this cast with ClassCastException. The return value is
        // the value previously stored under a case-insensitively equal name, or null.
        String name = (String) key;
        Intrinsics.checkNotNullParameter(name, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        return this.entries.put(MediaUtils.wrapString(name), value);
    }

    @Override
    public void putAll(Map map) {
        Intrinsics.checkNotNullParameter(map, "from");
        // Each entry is checked and stored in turn, so a null key or value partway through throws
        // after the earlier entries have already been stored.
        for (Map.Entry next : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) next.getKey();
            Object value = next.getValue();
            Intrinsics.checkNotNullParameter(str, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            this.entries.put(MediaUtils.wrapString(str), value);
        }
    }

    @Override
    public Object remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return this.entries.remove(MediaUtils.wrapString((String) obj));
    }

    @Override
    public int size() {
        return this.entries.size();
    }

    @Override
    public Collection values() {
        // The backing map's own values view, so removals through it change this map.
        return this.entries.values();
    }
}
