/*
 * Wraps a string as a key compared by value: equals and hashCode follow the wrapped string, and
 * toString begins with OpaqueKey(key= followed by it.
 */
package app.compose.runtime;

import app.compose.pipeline.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class OpaqueKey {

    public final String key;

    public OpaqueKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof OpaqueKey && Intrinsics.areEqual(this.key, ((OpaqueKey)other).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.appendAndClose(new StringBuilder("OpaqueKey(key="), this.key, ')');
    }
}
