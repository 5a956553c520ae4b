/*
 * Pairs a candidate with a float score; equality and hashing use both.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;
public final class ScoredCandidate {
    public final Candidate candidate;
    public final float score;

    public ScoredCandidate(Candidate candidate, float score) {
        this.candidate = candidate;
        this.score = score;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoredCandidate)) {
            return false;
        }
        ScoredCandidate scoredCandidate = (ScoredCandidate) obj;
        // Float.compare treats NaN scores as equal and 0.0f and -0.0f as unequal.
        return Intrinsics.areEqual(this.candidate, scoredCandidate.candidate) && Float.compare(this.score, scoredCandidate.score) == 0;
    }

    public final int hashCode() {
        // Float.hashCode uses the same bit pattern that Float.compare relies on, so equals and
        // hashCode agree: 0.0f and -0.0f hash differently, and two NaN scores hash alike.
        return Float.hashCode(this.score) + (this.candidate.hashCode() * 31);
    }

    public final String toString() {
        return "ScoredCandidate(candidate=" + this.candidate + ", score=" + this.score + ")";
    }
}
