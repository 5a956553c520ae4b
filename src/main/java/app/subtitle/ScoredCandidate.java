/*
 * Pairs a subtitle candidate with a float score as a plain value type outside the outcome types.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class ScoredCandidate {
    @org.jetbrains.annotations.NotNull()
    public final app.subtitle.SubtitleCandidate candidate;
    public final float score;
    
    public ScoredCandidate(@org.jetbrains.annotations.NotNull()
    app.subtitle.SubtitleCandidate candidate, float score) {
        super();
        // The candidate is stored without a null check; hashCode calls candidate.hashCode() and
        // would throw on null.
        this.candidate = candidate;
        this.score = score;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScoredCandidate)) {
            return false;
        }
        ScoredCandidate other = (ScoredCandidate) o;
        if (!Intrinsics.areEqual(candidate, other.candidate)) {
            return false;
        }
        // With Float.compare, NaN matches NaN and 0.0f differs from -0.0f, in line with
        // Float.hashCode below.
        return Float.compare(score, other.score) == 0;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        int result = candidate.hashCode() * 31;
        // Computes candidate.hashCode()*31 + Float.hashCode(score).
        return Float.hashCode(score) + result;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "ScoredCandidate(candidate=" + candidate + ", score=" + score + ")";
    }
}
