/*
 * ResolveResult case carrying only a path; two instances are equal exactly when their paths are
 * equal under Intrinsics.areEqual.
 */
package app.media8;

import kotlin.jvm.internal.Intrinsics;

public final class NotFound extends ResolveResult {
    public final String path;
    public NotFound(String path) {
        super();
        this.path = path;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NotFound)) return false;
        NotFound other = (NotFound) obj;
        if (!Intrinsics.areEqual(path, other.path)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Dereferences path directly, so a null path throws NullPointerException here, although
        // equals accepts it.
        return path.hashCode();
    }
    @Override
    public final String toString() {
        return "NotFound(path=" + path + ")";
    }
}
