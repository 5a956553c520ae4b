/*
 * Pairs one season detail with a timestamp taken when the entry is created, which SeasonCache
 * reads as fetchedAt for its 30-minute expiry and oldest-first eviction.
 */
package app.scrape;

import tmdb.TmdbSeasonDetail;
import kotlin.jvm.internal.Intrinsics;
public final class SeasonCacheEntry {
    public final long fetchedAt;
    public final TmdbSeasonDetail seasonDetail;

    public SeasonCacheEntry(TmdbSeasonDetail seasonDetail) {
        // The time is taken at construction, so it marks when the entry was made, not when the
        // detail was obtained.
        long now = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(seasonDetail, "seasonDetail");
        this.seasonDetail = seasonDetail;
        this.fetchedAt = now;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeasonCacheEntry)) {
            return false;
        }
        SeasonCacheEntry other = (SeasonCacheEntry) obj;
        // fetchedAt is part of equality, so two entries for the same season made at different
        // milliseconds are unequal.
        return Intrinsics.areEqual(this.seasonDetail, other.seasonDetail) && this.fetchedAt == other.fetchedAt;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.fetchedAt) + (this.seasonDetail.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SeasonCacheEntry(seasonDetail=" + this.seasonDetail + ", fetchedAt=" + this.fetchedAt + ")";
    }
}
