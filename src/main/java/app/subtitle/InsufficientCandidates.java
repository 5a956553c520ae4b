/*
 * MatchOutcome holding the candidates that were found and a reason text for why they were not
 * enough. Both fields define equality and the hash.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class InsufficientCandidates extends MatchOutcome {
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<app.subtitle.SubtitleCandidate> candidates;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String reason;
    
    public InsufficientCandidates(@org.jetbrains.annotations.NotNull()
    java.util.List<app.subtitle.SubtitleCandidate> candidates, @org.jetbrains.annotations.NotNull()
    java.lang.String reason) {
        // Only reason is checked. The candidate list is stored as passed, so it may be empty and
        // is shared with the caller.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.candidates = candidates;
        this.reason = reason;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InsufficientCandidates)) {
            return false;
        }
        InsufficientCandidates other = (InsufficientCandidates) o;
        // List equality is element by element in order, so the same candidates in another order
        // are unequal.
        if (!Intrinsics.areEqual(candidates, other.candidates)) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, other.reason)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Computes candidates.hashCode()*31 + reason.hashCode(); an empty list contributes 1*31 =
        // 31.
        int result = candidates.hashCode() * 31;
        return reason.hashCode() + result;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "InsufficientCandidates(candidates=" + candidates + ", reason=" + reason + ")";
    }
}
