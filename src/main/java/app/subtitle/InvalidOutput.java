/*
 * MatchOutcome for output that could not be used, carrying the reason text and the elapsed ms.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidOutput extends MatchOutcome {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String reason;
    public final long durationMs;
    
    /**
     * Parameters come in the order duration first, then reason. equals, hashCode and toString use
     * the reverse order. Mixing the two up is caught by the compiler because the types differ.
     */
    public InvalidOutput(long durationMs, @org.jetbrains.annotations.NotNull()
    java.lang.String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
        this.durationMs = durationMs;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InvalidOutput)) {
            return false;
        }
        InvalidOutput other = (InvalidOutput) o;
        if (!Intrinsics.areEqual(reason, other.reason)) {
            return false;
        }
        return durationMs == other.durationMs;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        int result = reason.hashCode() * 31;
        // Computes reason.hashCode()*31 + Long.hashCode(durationMs). For example, reason "a" with
        // 2000 ms gives 97*31 + 2000 = 5007.
        return Long.hashCode(durationMs) + result;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return new StringBuilder("InvalidOutput(reason=").append(reason).append(", durationMs=").append(durationMs).append(")").toString();
    }
}
