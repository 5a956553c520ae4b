/*
 * Stores a season summary with the millisecond time it was saved, with value equality over both
 * fields.
 */
package app.scraper;

import tmdb.model.SeasonSummary;
import kotlin.jvm.internal.Intrinsics;

public final class TvDetailCacheEntry {

    public final SeasonSummary detail;
    public final long savedAtMs;

    /**
     * The summary is not null-checked here, but hashCode dereferences it, so it must be non-null.
     */
    public TvDetailCacheEntry(long savedAtMs, SeasonSummary seasonSummary) {
        this.savedAtMs = savedAtMs;
        this.detail = seasonSummary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvDetailCacheEntry)) {
            return false;
        }
        TvDetailCacheEntry tvDetailCacheEntry = (TvDetailCacheEntry) obj;
        return this.savedAtMs == tvDetailCacheEntry.savedAtMs && Intrinsics.areEqual(this.detail, tvDetailCacheEntry.detail);
    }

    @Override
    public final int hashCode() {
        // The save time times 31 plus the detail's hash; two entries for the same detail saved at
        // different times hash and compare differently.
        return this.detail.hashCode() + (Long.hashCode(this.savedAtMs) * 31);
    }

    @Override
    public final String toString() {
        return "TvDetailCacheEntry(savedAtMs=" + this.savedAtMs + ", detail=" + this.detail + ")";
    }
}
