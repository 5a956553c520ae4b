package app.smb;

import java.util.List;

import uj.l_2;

/**
 * Success outcome holding the candidate list and the search type; toString labels it Success.
 */
public final class SearchSuccess extends SearchOutcome {
    public final List candidates;
    public final String searchType;

    public SearchSuccess(List candidates, String searchType) {
        this.candidates = candidates;
        this.searchType = searchType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchSuccess)) {
            return false;
        }
        SearchSuccess searchSuccess = (SearchSuccess) obj;
        return l_2.a(this.candidates, searchSuccess.candidates) && l_2.a(this.searchType, searchSuccess.searchType);
    }

    public final int hashCode() {
        // Example: hash is candidates.hashCode() * 31 + searchType.hashCode().
        return this.searchType.hashCode() + (this.candidates.hashCode() * 31);
    }

    public final String toString() {
        return "Success(candidates=" + this.candidates + ", searchType=" + this.searchType + ")";
    }
}
