/*
 * Ties a MediaItem to its ScoredResult, a nullable yearSource and an int yearOffset, with value
 * equality over all four fields.
 */
package app.scraper;

import tmdb.model.MediaItem;
import kotlin.jvm.internal.Intrinsics;

public final class MergedSearchResult {
    public final ScoredResult scoredResult;
    public final Integer yearSource;
    public final int yearOffset;
    public final MediaItem result;

    public MergedSearchResult(MediaItem result, ScoredResult scoredResult, Integer yearSource, int yearOffset) {
        // Only result is checked; scoredResult is not, yet hashCode dereferences it, so both must
        // be non-null for hashing while yearSource may be null.
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.scoredResult = scoredResult;
        this.yearSource = yearSource;
        this.yearOffset = yearOffset;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof MergedSearchResult) {
                final MergedSearchResult mergedSearchResult = (MergedSearchResult) obj;
                // yearOffset is compared as a plain int, last, after the three reference fields.
                if (Intrinsics.areEqual(this.result, mergedSearchResult.result) && Intrinsics.areEqual(this.scoredResult, mergedSearchResult.scoredResult) && Intrinsics.areEqual(this.yearSource, mergedSearchResult.yearSource) && this.yearOffset == mergedSearchResult.yearOffset) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order, ((result * 31 + scoredResult) * 31 + yearSource)
        // * 31 + yearOffset, with 0 for a null yearSource; an int's hash is the int itself.
        final int h = this.result.hashCode() * 31;
        int h_1 = (h + this.scoredResult.hashCode()) * 31;
        final Integer yearSource = this.yearSource;
        int hashCode = (h_1 + ((yearSource == null) ? 0 : yearSource.hashCode())) * 31;
        return Integer.hashCode(this.yearOffset) + hashCode;
    }

    @Override
    public String toString() {
        return "MergedSearchResult(result=" + this.result + ", scoredResult=" + this.scoredResult + ", yearSource=" + this.yearSource + ", yearOffset=" + this.yearOffset + ")";
    }
}
