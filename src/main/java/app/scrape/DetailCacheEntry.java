/*
 * Pairs a TMDB movie detail with the millisecond time it was saved; two entries are equal only
 * when both timestamp and detail match.
 */
package app.scrape;

import java.util.Objects;

import tmdb.TmdbMovieDetail;

public final class DetailCacheEntry {
    public final long savedAtMs;
    public final TmdbMovieDetail detail;

    public DetailCacheEntry(long savedAtMs, TmdbMovieDetail detail) {
        this.savedAtMs = savedAtMs;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetailCacheEntry)) {
            return false;
        }
        DetailCacheEntry that = (DetailCacheEntry) other;
        if (savedAtMs != that.savedAtMs) {
            return false;
        }
        if (!Objects.equals(detail, that.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits of savedAtMs; that value times 31, plus the
        // detail's hash, is the result, so the timestamp contributes to every entry's hash.
        int result = Long.hashCode(savedAtMs) * 31;
        return detail.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "DetailCacheEntry(savedAtMs=" + savedAtMs + ", detail=" + detail + ")";
    }
}
