/*
 * Immutable pair of a cached logo path and an optional TVDB id, with value-based equals, hashCode
 * and toString.
 */
package app.scrape;

import kotlin.jvm.internal.Intrinsics;

public final class LogoCacheResult {
    public final String logoPath;
    public final Integer tvdbId;

    public LogoCacheResult(String logoPath, Integer tvdbId) {
        this.logoPath = logoPath;
        this.tvdbId = tvdbId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LogoCacheResult)) {
                return false;
            } else {
                var other = (LogoCacheResult)obj;
                // Both comparisons use the null-safe Intrinsics.areEqual, so null paths, or null
                // ids, match each other.
                if (!Intrinsics.areEqual(this.logoPath, other.logoPath)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tvdbId, other.tvdbId)) {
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
        // logoPath is dereferenced, so hashing requires a non-null path, and a null tvdbId
        // contributes 0; for example, path "b" (hash 98) with id 2 gives 98*31+2 = 3040.
        int hash = this.logoPath.hashCode() * 31;
        Integer id = this.tvdbId;
        var idHash = 0;
        if (id != null) {
            idHash = id.hashCode();
        }

        return hash + idHash;
    }

    @Override
    public final String toString() {
        return "LogoCacheResult(logoPath=" + this.logoPath + ", tvdbId=" + this.tvdbId + ")";
    }
}
