/*
 * Records a locked TMDB id with its media type and an optional series name, stamped with the
 * creation time in milliseconds. hitCount starts at 0 and is the only mutable field. equals and
 * hashCode cover all five fields, so two locks for the same id created in different milliseconds
 * are unequal. Changing hitCount also changes the hash of a lock already stored in a hash-based
 * collection.
 */
package app.scraper;

import descriptors.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class LockInfo {
    /**
     * Mutable counter that starts at 0; equals and hashCode both include it.
     */
    public int hitCount;
    public final String mediaType;
    public final String seriesName;
    public final long timestamp;
    public final int tmdbId;

    public LockInfo(int tmdbId, String mediaType, String seriesName) {
        // The clock is read before the null check, so the timestamp is the construction time even
        // if the check then throws.
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.tmdbId = tmdbId;
        this.mediaType = mediaType;
        this.seriesName = seriesName;
        this.timestamp = currentTimeMillis;
        this.hitCount = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LockInfo)) {
            return false;
        }
        LockInfo lockInfo = (LockInfo) obj;
        return this.tmdbId == lockInfo.tmdbId && Intrinsics.areEqual(this.mediaType, lockInfo.mediaType) && Intrinsics.areEqual(this.seriesName, lockInfo.seriesName) && this.timestamp == lockInfo.timestamp && this.hitCount == lockInfo.hitCount;
    }

    @Override
    public final int hashCode() {
        int hash = uj.j_2.f(Integer.hashCode(this.tmdbId) * 31, this.mediaType, 31);
        String name = this.seriesName;
        // A null seriesName adds 0; the timestamp and hitCount are folded in last, matching the
        // fields equals compares.
        return Integer.hashCode(this.hitCount) + Utils.hashLong((hash + (name == null ? 0 : name.hashCode())) * 31, 31, this.timestamp);
    }

    @Override
    public final String toString() {
        int id = this.tmdbId;
        String type = this.mediaType;
        String name = this.seriesName;
        long time = this.timestamp;
        int hits = this.hitCount;
        StringBuilder sb = androidx.work.impl.background.systemjob.c_2.q(id, "LockInfo(tmdbId=", ", mediaType=", type, ", seriesName=");
        sb.append(name);
        sb.append(", timestamp=");
        sb.append(time);
        sb.append(", hitCount=");
        sb.append(hits);
        sb.append(")");
        return sb.toString();
    }
}
