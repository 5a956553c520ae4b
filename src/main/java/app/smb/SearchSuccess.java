/*
 * Holds, as a SearchOutcome, the candidates a search returned and a label for the search type.
 * Nothing is checked at construction. hashCode calls hashCode on both fields, so both must be
 * non-null before hashing. Equality treats nulls as equal, and toString renders Success(...).
 */
package app.smb;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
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
        return Intrinsics.areEqual(this.candidates, searchSuccess.candidates) && Intrinsics.areEqual(this.searchType, searchSuccess.searchType);
    }

    public final int hashCode() {
        return this.searchType.hashCode() + (this.candidates.hashCode() * 31);
    }

    public final String toString() {
        return "Success(candidates=" + this.candidates + ", searchType=" + this.searchType + ")";
    }
}
