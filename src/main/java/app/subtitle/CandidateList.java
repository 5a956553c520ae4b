/*
 * Successful search result holding the candidate list and a searchType string. equals compares
 * both fields null-tolerantly, while hashCode and toString use them directly.
 */
package app.subtitle;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
public final class CandidateList extends SearchResult {
    public final List candidates;
    public final String searchType;

    public CandidateList(List candidates, String searchType) {
        this.candidates = candidates;
        this.searchType = searchType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CandidateList)) {
            return false;
        }
        CandidateList candidateList = (CandidateList) obj;
        if (Intrinsics.areEqual(this.candidates, candidateList.candidates) && Intrinsics.areEqual(this.searchType, candidateList.searchType)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computes the candidates hash times 31 plus the searchType hash. Both fields must be
        // non-null here, even though equals tolerates null.
        return this.searchType.hashCode() + (this.candidates.hashCode() * 31);
    }

    public final String toString() {
        // The label printed is Success, not the class name.
        return "Success(candidates=" + this.candidates + ", searchType=" + this.searchType + ")";
    }
}
