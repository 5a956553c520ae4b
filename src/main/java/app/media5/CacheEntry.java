/*
 * Immutable pair of a cached value and the clock reading at which it was stored, used by
 * TimedLruCache to judge expiry. Equality and hashing cover both fields, so two entries match only
 * when the value and the timestamp both agree.
 */
package app.media5;

import kotlin.jvm.internal.Intrinsics;

public final class CacheEntry {
    public final Object value;
    public final long createdAt;

    /**
     * The timestamp comes first in the parameter list and the value second, the reverse of the
     * field order.
     */
    public CacheEntry(long j, Object obj) {
        this.value = obj;
        this.createdAt = j;
    }

    public String toString() {
        return "Entry(value=" + this.value + ", createdAt=" + this.createdAt + ")";
    }

    public int hashCode() {
        Object obj = this.value;
        return Long.hashCode(this.createdAt) + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        CacheEntry entry = (CacheEntry) obj;
        if (!Intrinsics.areEqual(this.value, entry.value)) {
            return false;
        }
        if (this.createdAt != entry.createdAt) {
            return false;
        }
        return true;
    }
}
