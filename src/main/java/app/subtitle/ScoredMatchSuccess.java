/*
 * Successful filter outcome bundling the candidates ArrayList, the originalCount and filteredCount
 * numbers, a filterRules ArrayList, the scoredCandidates list and durationMs. Nothing is
 * null-checked or copied, and the counts are stored as given without being checked against the
 * list sizes. Value equality and hashing cover all six fields.
 */
package app.subtitle;

import java.util.ArrayList;
import java.util.List;

public final class ScoredMatchSuccess extends FilterResult {
    public final ArrayList candidates;
    public final int originalCount;
    public final int filteredCount;
    public final ArrayList filterRules;
    public final List scoredCandidates;
    public final long durationMs;

    public ScoredMatchSuccess(ArrayList candidates, int originalCount, int filteredCount, ArrayList filterRules, List scoredCandidates, long durationMs) {
        this.candidates = candidates;
        this.originalCount = originalCount;
        this.filteredCount = filteredCount;
        this.filterRules = filterRules;
        this.scoredCandidates = scoredCandidates;
        this.durationMs = durationMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoredMatchSuccess)) {
            return false;
        }
        ScoredMatchSuccess success = (ScoredMatchSuccess) obj;
        // Lists compare element by element in order, so the same items in another order make the
        // results unequal.
        if (!this.candidates.equals(success.candidates) || this.originalCount != success.originalCount || this.filteredCount != success.filteredCount || !this.filterRules.equals(success.filterRules) || !this.scoredCandidates.equals(success.scoredCandidates) || this.durationMs != success.durationMs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in the order candidates, originalCount, filteredCount, filterRules,
        // scoredCandidates, durationMs with the multiply-by-31 scheme. All three lists must be
        // non-null.
        return Long.hashCode(this.durationMs) + ((((this.filterRules.hashCode() + ((((((this.candidates.hashCode() * 31) + Integer.hashCode(this.originalCount)) * 31) + Integer.hashCode(this.filteredCount)) * 31))) * 31) + this.scoredCandidates.hashCode()) * 31);
    }

    public final String toString() {
        // The label printed is Success, not the class name.
        return "Success(candidates=" + this.candidates + ", originalCount=" + this.originalCount + ", filteredCount=" + this.filteredCount + ", filterRules=" + this.filterRules + ", scoredCandidates=" + this.scoredCandidates + ", durationMs=" + this.durationMs + ")";
    }
}
