/*
 * ResultState for a successful hash match. It keeps the HashMatch that was found and the elapsed
 * ms, and both fields define equality and the hash.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends ResultState {
    @org.jetbrains.annotations.NotNull()
    public final app.subtitle.HashMatch match;
    public final long durationMs;
    
    public Success(@org.jetbrains.annotations.NotNull()
    app.subtitle.HashMatch match, long durationMs) {
        // match is stored without a check; a null would make hashCode throw.
        this.match = match;
        this.durationMs = durationMs;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Success)) {
            return false;
        }
        Success other = (Success) o;
        if (!Intrinsics.areEqual(match, other.match)) {
            return false;
        }
        return durationMs == other.durationMs;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        int result = match.hashCode() * 31;
        // Computes match.hashCode()*31 + Long.hashCode(durationMs). A negative duration folds in
        // its high bits, so -1 hashes to 0.
        return Long.hashCode(durationMs) + result;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "Success(match=" + match + ", durationMs=" + durationMs + ")";
    }
}
