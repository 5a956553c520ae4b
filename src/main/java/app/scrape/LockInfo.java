/*
 * Records a TMDB id locked to a media type and an optional series name, stamped with its creation
 * time and carrying a mutable hit counter. Equality and hashing cover all five fields, including
 * the timestamp and the counter.
 */
package app.scrape;

import kotlin.jvm.internal.Intrinsics;

public final class LockInfo {
    public final int tmdbId;
    public final String mediaType;
    public final String seriesName;
    public final long timestamp;
    public int hitCount;

    /**
     * timestamp comes from the wall clock at construction, so two locks built with the same
     * arguments in different milliseconds are never equal. hitCount starts at 0.
     */
    public LockInfo(int tmdbId, String mediaType, String seriesName) {
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");

        this.tmdbId = tmdbId;
        this.mediaType = mediaType;
        this.seriesName = seriesName;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LockInfo)) {
                return false;
            } else {
                var other = (LockInfo) obj;
                if (this.tmdbId != other.tmdbId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.mediaType, other.mediaType)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.seriesName, other.seriesName)) {
                    return false;
                } else if (this.timestamp != other.timestamp) {
                    // hitCount is mutable and is checked here, so changing it also changes the
                    // equality and hash of an instance already held in a hash-based collection.
                    return false;
                } else if (this.hitCount != other.hitCount) {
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
        // Chains the fields in declaration order with a factor of 31, using 0 for a null
        // seriesName. For example, tmdbId 1, mediaType "a", a null name, timestamp 0 and hitCount
        // 0 give (31+97)*31*31*31 = 3813248.
        var part = Integer.hashCode(this.tmdbId) * 31;
        var combined = (part + this.mediaType.hashCode()) * 31;
        String name = this.seriesName;
        if (name != null) {
            part = name.hashCode();
        } else {
            part = 0;
        }
        combined = ((combined + part) * 31 + Long.hashCode(this.timestamp)) * 31;
        return Integer.hashCode(this.hitCount) + combined;
    }

    @Override
    public final String toString() {
        return "LockInfo(tmdbId=" + this.tmdbId + ", mediaType=" + this.mediaType + ", seriesName=" + this.seriesName + ", timestamp=" + this.timestamp + ", hitCount=" + this.hitCount + ")";
    }
}
