/*
 * Immutable pair of a row id and an optional tmdbId, with equality, hashing and text form built
 * from both.
 */
package app.media.db;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendationCandidate {

    public final long rowid;

    public final Integer tmdbId;

    public RecommendationCandidate(long rowid, Integer tmdbId) {
        this.rowid = rowid;
        this.tmdbId = tmdbId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecommendationCandidate)) {
            return false;
        } else {
            RecommendationCandidate candidate = (RecommendationCandidate)other;
            if (this.rowid != candidate.rowid) {
                return false;
            } else {
                // Intrinsics.areEqual treats two null tmdbIds as equal, so (5, null) equals (5,
                // null).
                return Intrinsics.areEqual(this.tmdbId, candidate.tmdbId);
            }
        }
    }

    @Override
    public final int hashCode() {
        int rowidHash = Long.hashCode(this.rowid);
        Integer id = this.tmdbId;
        int idHash;
        if (id == null) {
            idHash = 0;
        } else {
            idHash = id.hashCode();
        }

        // A null tmdbId counts as 0: rowid 1 with no tmdbId hashes to 1 * 31 + 0 = 31, which stays
        // consistent with equals.
        return rowidHash * 31 + idHash;
    }

    @Override
    public final String toString() {
        return "RecommendationCandidate(rowid=" + this.rowid + ", tmdbId=" + this.tmdbId + ")";
    }
}
