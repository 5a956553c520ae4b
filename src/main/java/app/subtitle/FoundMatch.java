/*
 * Candidate result wrapping one matched candidate. Unmatched is the value-free alternative with
 * the same base type.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;
public final class FoundMatch extends CandidateResult {
    public final SubtitleCandidate candidate;

    public FoundMatch(SubtitleCandidate candidate) {
        this.candidate = candidate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoundMatch)) {
            return false;
        }
        return Intrinsics.areEqual(this.candidate, ((FoundMatch) obj).candidate);
    }

    public final int hashCode() {
        // Delegates to the candidate, so equal FoundMatch values hash alike; a null candidate
        // throws here.
        return this.candidate.hashCode();
    }

    public final String toString() {
        return "Found(candidate=" + this.candidate + ")";
    }
}
