/*
 * Mutable Map.Entry with a fixed key and a value that can be changed. Two entries are equal when
 * both key and value are equal, and the comparison works against any Map.Entry implementation.
 */
package http.attributes;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import markers.KMutableMap;

public final class MapEntry<K, V> implements Map.Entry<K, V>, KMutableMap.Entry {
    public final K key;
    public V value;

    public MapEntry(K k, V v) {
        this.key = k;
        this.value = v;
    }

    @Override
    public boolean equals(Object obj) {
        // Works against any Map.Entry, not just MapEntry, and compares key and value with
        // Intrinsics.areEqual.
        if (obj != null && (obj instanceof Map.Entry) && Intrinsics.areEqual(((Map.Entry) obj).getKey(), this.key) && Intrinsics.areEqual(((Map.Entry) obj).getValue(), this.value)) {
            return true;
        }
        return false;
    }

    @Override
    public K getKey() {
        return this.key;
    }

    @Override
    public V getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        K k = this.key;
        Intrinsics.checkNotNull(k);
        // 527 is 17*31, and the key and value hashes are added to it. Example: a key hash of 1 and
        // a value hash of 2 give 530. A null key or null value makes checkNotNull throw here.
        int hashCode = k.hashCode() + 527;
        V v = this.value;
        Intrinsics.checkNotNull(v);
        return v.hashCode() + hashCode;
    }

    @Override
    public V setValue(V v) {
        this.value = v;
        return v;
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
