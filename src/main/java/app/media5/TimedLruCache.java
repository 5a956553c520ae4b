/*
 * Size-bounded cache whose entries also expire a fixed time after being stored. An access-ordered
 * LinkedHashMap holds CacheEntry values stamped by the clock. get drops expired entries lazily,
 * put evicts least recently used keys beyond maxSize, and every method locks on the cache itself.
 */
package app.media5;

import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class TimedLruCache<K, V> {
    public final int maxSize;
    public final long ttlMillis;
    public final kotlin.jvm.functions.Function0 clock;
    public final LinkedHashMap map;

    public final synchronized V get(Object obj) {
        CacheEntry entry;
        entry = (CacheEntry) map.get(obj);
        if (entry == null) {
            return null;
        }
        // An entry lives while 0 <= age < ttlMillis. With a 60000 ms TTL and a put at 1000, a get
        // at 60999 hits, while a get at 61000 misses and removes the entry. If the clock has gone
        // backwards, the age is negative and the lookup also misses.
        long longValue = ((Number) clock.invoke()).longValue() - entry.createdAt;
        if (longValue >= 0 && longValue < ttlMillis) {
            return (V) entry.value;
        }
        map.remove(obj);
        return null;
    }

    public final synchronized void put(K obj, V obj2) {
        // Storing an existing key replaces its entry and restarts its age.
        map.put(obj, new CacheEntry(((Number) clock.invoke()).longValue(), obj2));
        // The map keeps access order, so its first key is the least recently used one.
        while (map.size() > maxSize) {
            LinkedHashMap m = map;
            Set keySet = map.keySet();
            Intrinsics.checkNotNullExpressionValue(keySet, "<get-keys>(...)");
            m.remove(kotlin.collections.CollectionsKt.first((Iterable) keySet));
        }
    }

    public final synchronized void remove(Object obj) {
        map.remove(obj);
    }

    public TimedLruCache(int i, long j) {
        kotlin.jvm.functions.Function0 function0 = TimeSupplier.INSTANCE;
        this.maxSize = i;
        this.ttlMillis = j;
        this.clock = function0;
        LinkedHashMap linkedHashMap = new LinkedHashMap(16, 0.75f, true);
        this.map = linkedHashMap;
        // Both limits must be positive, so a maxSize of 0 or a zero TTL throws
        // IllegalArgumentException.
        if (i <= 0 || j <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
