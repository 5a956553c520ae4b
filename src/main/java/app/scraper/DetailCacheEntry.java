/*
 * Pairs a MovieDetail with the millisecond time it was saved, with value equality over both.
 */
package app.scraper;

import tmdb.model.MovieDetail;
import kotlin.jvm.internal.Intrinsics;

public final class DetailCacheEntry {

    public final MovieDetail detail;

    public final long savedAtMs;

    /**
     * The save time comes before the detail in the arguments, the reverse of the field declaration
     * order.
     */
    public DetailCacheEntry(long savedAtMs, MovieDetail detail) {
        this.savedAtMs = savedAtMs;
        this.detail = detail;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetailCacheEntry)) {
            return false;
        }
        DetailCacheEntry other2 = (DetailCacheEntry) other;
        // The long comparison runs first, so detail equality is only checked when the times match.
        if (this.savedAtMs != other2.savedAtMs) {
            return false;
        }
        return Intrinsics.areEqual(this.detail, other2.detail);
    }

    @Override
    public int hashCode() {
        // detail is dereferenced here, so a null detail breaks hashing although equals handles it.
        return this.detail.hashCode() + (Long.hashCode(this.savedAtMs) * 31);
    }

    @Override
    public String toString() {
        long savedAtMs = this.savedAtMs;
        MovieDetail detail = this.detail;
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("DetailCacheEntry(savedAtMs=");
        sb.append(savedAtMs);
        sb.append(", detail=");
        sb.append(detail);
        sb.append(")");
        return sb.toString();
    }
}
