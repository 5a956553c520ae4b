/*
 * Holds a media rowid and an optional TMDB id as a value, with equality, hashing and text form
 * over both fields.
 */
package app.db.query;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendationCandidate {
    public final long rowid;
    public final Integer tmdbId;

    public RecommendationCandidate(long rowid, Integer tmdbId) {
        this.rowid = rowid;
        this.tmdbId = tmdbId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendationCandidate)) {
            return false;
        }
        RecommendationCandidate other = (RecommendationCandidate) obj;
        if (this.rowid != other.rowid) return false;
        // areEqual treats two null tmdbIds as equal and a null against a number as different.
        return Intrinsics.areEqual(this.tmdbId, other.tmdbId);
    }

    @Override
    public final int hashCode() {
        // Example: rowid 5 and tmdbId null give 5 * 31 + 0 = 155; with tmdbId 7 the hash is 162.
        int result = Long.hashCode(this.rowid) * 31;
        Integer tmdbId = this.tmdbId;
        return result + (tmdbId == null ? 0 : tmdbId.hashCode());
    }

    @Override
    public final String toString() {
        return "RecommendationCandidate(rowid=" + this.rowid + ", tmdbId=" + this.tmdbId + ")";
    }
}
