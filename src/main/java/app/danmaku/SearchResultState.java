/*
 * UI state holding search matches and local files, compared and hashed by both lists.
 */
package app.danmaku;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultState extends SearchState {

    public final List matches;
    public final List localFiles;

    public SearchResultState(List matches, List localFiles) {
        // Only localFiles is null-checked here.
        Intrinsics.checkNotNullParameter(localFiles, "localFiles");
        this.matches = matches;
        this.localFiles = localFiles;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResultState)) {
            return false;
        }
        SearchResultState searchResultState = (SearchResultState) other;
        if (!Intrinsics.areEqual(this.matches, searchResultState.matches) || !Intrinsics.areEqual(this.localFiles, searchResultState.localFiles)) {
            return false;
        }
        return true;
    }

    /**
     * Computes matches.hashCode() * 31 + localFiles.hashCode(); two empty lists give 1 * 31 + 1 =
     * 32.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.matches.hashCode();
        return this.localFiles.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "SearchResult(matches=" + this.matches + ", localFiles=" + this.localFiles + ")";
    }
}
