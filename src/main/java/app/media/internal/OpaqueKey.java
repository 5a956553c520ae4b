/*
 * Immutable wrapper around a string key. Its equality, hash code and string form all come from
 * that key, so two instances with equal strings are interchangeable as map keys.
 */
package app.media.internal;

import kotlin.jvm.internal.Intrinsics;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String str) {
        this.key = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpaqueKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.key, ((OpaqueKey) obj).key);
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return androidx.work.impl.background.systemjob.c_2.m(new StringBuilder("OpaqueKey(key="), this.key, ')');
    }
}
