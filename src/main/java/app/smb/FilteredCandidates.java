/*
 * Holds the result of filtering candidates: the kept list, counts before and after, the rules
 * applied, a scored list and the elapsed milliseconds. The constructor checks none of these
 * fields. Equality compares all six fields, and the two lists and the rules list compare by
 * content through their own equals.
 */
package app.smb;

import java.util.ArrayList;
import java.util.List;

import androidx.work.impl.background.systemjob.c_2;

import kotlin.reflect.c0_2;


public final class FilteredCandidates extends c0_2 {
    public final ArrayList candidates;
    public final long durationMs;
    public final int filteredCount;
    public final ArrayList filterRules;
    public final int originalCount;
    public final List scoredCandidates;

    public FilteredCandidates(ArrayList candidates, int originalCount, int filteredCount, ArrayList filterRules, List scoredCandidates, long durationMs) {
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
        if (obj instanceof FilteredCandidates) {
            FilteredCandidates filteredCandidates = (FilteredCandidates) obj;
            return this.candidates.equals(filteredCandidates.candidates) && this.originalCount == filteredCandidates.originalCount && this.filteredCount == filteredCandidates.filteredCount && this.filterRules.equals(filteredCandidates.filterRules) && this.scoredCandidates.equals(filteredCandidates.scoredCandidates) && this.durationMs == filteredCandidates.durationMs;
        }
        return false;
    }

    public final int hashCode() {
        // The first three fields are folded with the 31 multiplier. For example, a candidates hash
        // of 1, originalCount 2 and filteredCount 3 give (1 * 31 + 2) * 31 + 3 = 1026. That value
        // times 31, plus the filterRules hash, times 31 again, goes to c_2.c with the scored list
        // and 31. Long.hashCode(durationMs) is added last.
        return Long.hashCode(this.durationMs) + c_2.c(this.scoredCandidates, (this.filterRules.hashCode() + ((this.candidates.hashCode() * 31 + this.originalCount) * 31 + this.filteredCount) * 31) * 31, 31);
    }

    public final String toString() {
        // The label reads Success, not the class name, so text searches in logs should look for
        // Success(.
        return "Success(candidates=" + this.candidates + ", originalCount=" + this.originalCount + ", filteredCount=" + this.filteredCount + ", filterRules=" + this.filterRules + ", scoredCandidates=" + this.scoredCandidates + ", durationMs=" + this.durationMs + ")";
    }
}
