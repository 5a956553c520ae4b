/*
 * Holds the outcome of a search: the chosen media item, which may be null, the non-null list of
 * candidates it came from, and an optional scored result. Equality compares all three, with the
 * list compared by List.equals, element by element and in order.
 */
package app.scraper;

import tmdb.model.MediaItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultWithCandidates {
    public final List candidates;
    public final MediaItem result;
    public final ScoredResult scoredResult;

    /**
     * The list reference is stored as passed, without a copy, so later changes by the caller show
     * up in equals, hashCode and toString.
     */
    public SearchResultWithCandidates(MediaItem mediaItem, List list, ScoredResult scoredResult) {
        Intrinsics.checkNotNullParameter(list, "candidates");
        this.result = mediaItem;
        this.candidates = list;
        this.scoredResult = scoredResult;
    }

    public final MediaItem getResult() {
        return this.result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultWithCandidates)) {
            return false;
        }
        SearchResultWithCandidates searchResultWithCandidates = (SearchResultWithCandidates) obj;
        return Intrinsics.areEqual(this.result, searchResultWithCandidates.result) && Intrinsics.areEqual(this.candidates, searchResultWithCandidates.candidates) && Intrinsics.areEqual(this.scoredResult, searchResultWithCandidates.scoredResult);
    }

    @Override
    public final int hashCode() {
        MediaItem mediaItem = this.result;
        // A null result adds 0 before the candidates list is folded in.
        int hash = androidx.work.impl.background.systemjob.c_2.c(this.candidates, (mediaItem == null ? 0 : mediaItem.hashCode()) * 31, 31);
        ScoredResult scoredResult = this.scoredResult;
        // A null scored result adds 0, so results differing only by a missing score still hash
        // consistently with equals.
        return hash + (scoredResult != null ? scoredResult.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SearchResultWithCandidates(result=" + this.result + ", candidates=" + this.candidates + ", scoredResult=" + this.scoredResult + ")";
    }
}
