/*
 * MatchOutcome holding an error text and the elapsed ms, with both fields used in equality, the
 * hash and the text.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class UnexpectedError extends MatchOutcome {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String error;
    public final long durationMs;
    
    /**
     * Takes the duration first and the error second. The error string is stored without a null
     * check.
     */
    public UnexpectedError(long durationMs, @org.jetbrains.annotations.NotNull()
    java.lang.String error) {
        this.error = error;
        this.durationMs = durationMs;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnexpectedError)) {
            return false;
        }
        UnexpectedError other = (UnexpectedError) o;
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return durationMs == other.durationMs;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        int result = error.hashCode() * 31;
        // Computes error.hashCode()*31 + Long.hashCode(durationMs). For error "a" and 100 ms that
        // is 3007 + 100 = 3107.
        return Long.hashCode(durationMs) + result;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return new StringBuilder("UnexpectedError(error=").append(error).append(", durationMs=").append(durationMs).append(")").toString();
    }
}
