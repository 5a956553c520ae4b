package app.subtitle;

import app.encoding.AbstractEncoder;
import java.util.ArrayList;
import java.util.List;
import vj.j_2;
import app.compose.pipeline.Strings;

/**
 * Successful scored match: the candidate lists, the counts before and after filtering, the filter
 * rules applied and the elapsed time. All three list fields must be non-null, because equals and
 * hashCode call methods on them.
 */
public final class ScoredMatchSuccess extends AbstractEncoder {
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
        if (!this.candidates.equals(success.candidates) || this.originalCount != success.originalCount || this.filteredCount != success.filteredCount || !this.filterRules.equals(success.filterRules) || !this.scoredCandidates.equals(success.scoredCandidates) || this.durationMs != success.durationMs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Long.hashCode(this.durationMs) + Strings.hashList(this.scoredCandidates, (this.filterRules.hashCode() + j_2.e(this.filteredCount, j_2.e(this.originalCount, this.candidates.hashCode() * 31, 31), 31)) * 31, 31);
    }

    /**
     * The label reads "Success", as in other result types, so logs tell them apart only by their
     * fields.
     */
    public final String toString() {
        return "Success(candidates=" + this.candidates + ", originalCount=" + this.originalCount + ", filteredCount=" + this.filteredCount + ", filterRules=" + this.filterRules + ", scoredCandidates=" + this.scoredCandidates + ", durationMs=" + this.durationMs + ")";
    }
}
