/*
 * Pairs a logo path with an optional TVDB id, with value equality over both fields.
 */
package app.scraper;

import kotlin.jvm.internal.Intrinsics;

public final class LogoCacheResult {
    public final String logoPath;
    public final Integer tvdbId;

    /**
     * Neither argument is null-checked, but hashCode needs logoPath to be non-null.
     */
    public LogoCacheResult(String logoPath, Integer tvdbId) {
        this.logoPath = logoPath;
        this.tvdbId = tvdbId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoCacheResult)) {
            return false;
        }
        LogoCacheResult logoCacheResult = (LogoCacheResult) obj;
        return Intrinsics.areEqual(this.logoPath, logoCacheResult.logoPath) && Intrinsics.areEqual(this.tvdbId, logoCacheResult.tvdbId);
    }

    @Override
    public final int hashCode() {
        // logoPath is dereferenced here, while a null tvdbId only adds 0.
        int hash = this.logoPath.hashCode() * 31;
        Integer num = this.tvdbId;
        return hash + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "LogoCacheResult(logoPath=" + this.logoPath + ", tvdbId=" + this.tvdbId + ")";
    }
}
