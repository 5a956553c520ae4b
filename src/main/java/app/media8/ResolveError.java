/*
 * ResolveResult case carrying the Throwable of a failed resolution; toString labels it Error(...)
 * rather than by the class name.
 */
package app.media8;

import kotlin.jvm.internal.Intrinsics;

public final class ResolveError extends ResolveResult {
    public final Throwable error;
    public ResolveError(Throwable error) {
        this.error = error;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ResolveError)) return false;
        ResolveError other = (ResolveError) obj;
        // Throwable keeps Object's identity equals, so two ResolveErrors are equal only when they
        // wrap the same exception instance.
        return Intrinsics.areEqual(error, other.error);
    }
    @Override
    public final int hashCode() {
        return error.hashCode();
    }
    @Override
    public final String toString() {
        return "Error(error=" + error + ")";
    }
}
