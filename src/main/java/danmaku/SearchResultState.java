/*
 * Status holding the API matches and the local files side by side. Equality compares both lists
 * with List equality, and the hash is 31 times the matches hash plus the localFiles hash.
 */
package danmaku;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** Search outcome holding the API matches and the local files. */
public final class SearchResultState extends SearchState {
    public final List localFiles;
    public final List matches;

    /**
     * Only localFiles is checked for null; a null localFiles throws before either field is set.
     */
    public SearchResultState(List matches, List localFiles) {
        Intrinsics.checkNotNullParameter(localFiles, "localFiles");
        this.matches = matches;
        this.localFiles = localFiles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultState)) {
            return false;
        }
        SearchResultState searchResultState = (SearchResultState) obj;
        if (!Intrinsics.areEqual(this.matches, searchResultState.matches) || !Intrinsics.areEqual(this.localFiles, searchResultState.localFiles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.localFiles.hashCode() + (this.matches.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SearchResult(matches=" + this.matches + ", localFiles=" + this.localFiles + ')';
    }
}
