/*
 * Pairs a TMDB TV detail with the caller-supplied time, in milliseconds, at which it was saved.
 * Equality and hashing cover both fields.
 */
package app.scrape;

import tmdb.TmdbTvDetail;
import kotlin.jvm.internal.Intrinsics;

public final class TvDetailCacheEntry {
    public final long savedAtMs;
    public final TmdbTvDetail detail;

    /**
     * savedAtMs is taken as given, not read from the clock. detail is not null-checked here, but
     * hashCode dereferences it.
     */
    public TvDetailCacheEntry(long savedAtMs, TmdbTvDetail detail) {
        this.savedAtMs = savedAtMs;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TvDetailCacheEntry)) {
                return false;
            } else {
                var other = (TvDetailCacheEntry)obj;
                if (this.savedAtMs != other.savedAtMs) {
                    return false;
                } else if (!Intrinsics.areEqual(this.detail, other.detail)) {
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
        // The hash is Long.hashCode(savedAtMs)*31 plus the detail hash, so equal details saved at
        // different times hash differently unless their XOR-folded times collide.
        var hash = Long.hashCode(this.savedAtMs) * 31;
        return this.detail.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "TvDetailCacheEntry(savedAtMs=" + this.savedAtMs + ", detail=" + this.detail + ")";
    }
}
