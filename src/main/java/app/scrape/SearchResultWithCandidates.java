/*
 * Immutable search outcome holding an optional movie result, a required candidate list and an
 * optional scored result. Equality compares all three, using list equality for the candidates.
 */
package app.scrape;

import tmdb.TmdbMovieResult;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchResultWithCandidates {
    public final TmdbMovieResult result;

    public final List candidates;

    public final ScoredResult scoredResult;

    public SearchResultWithCandidates(TmdbMovieResult result, List candidates, ScoredResult scoredResult) {
        // Only candidates is null-checked; result and scoredResult may be null, and each then
        // hashes as 0.
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        this.result = result;
        this.candidates = candidates;
        this.scoredResult = scoredResult;
    }

    public final TmdbMovieResult getResult() {
        return this.result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SearchResultWithCandidates)) {
                return false;
            } else {
                var other = (SearchResultWithCandidates)obj;
                if (!Intrinsics.areEqual(this.result, other.result)) {
                    // List equality goes element by element in order, so the same candidates in a
                    // different order make two results unequal.
                    return false;
                } else if (!Intrinsics.areEqual(this.candidates, other.candidates)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.scoredResult, other.scoredResult)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // With a null result, a null scoredResult and an empty list, the hash is (0*31 + 1)*31 + 0
        // = 31, since an empty List hashes to 1.
        TmdbMovieResult movieResult = this.result;
        var scoredHash = 0;
        int hash;
        if (movieResult != null) {
            hash = movieResult.hashCode();
        } else {
            hash = 0;
        }

        hash *= 31;
        hash = (hash + this.candidates.hashCode()) * 31;
        ScoredResult scored = this.scoredResult;
        if (scored != null) {
            scoredHash = scored.hashCode();
        }

        return hash + scoredHash;
    }

    @Override
    public final String toString() {
        return "SearchResultWithCandidates(result=" + this.result + ", candidates=" + this.candidates + ", scoredResult=" + this.scoredResult + ")";
    }
}
