/*
 * Immutable value holding one episode's watch progress: percent, watched flag, position and
 * optional duration in ticks, and last-played time. Equality, hashing and the text form cover all
 * five fields, so two instances with equal values compare equal and can be used as set members or
 * map keys.
 */
package app.episodes;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeProgressInfo {
    public final int progressPercent;
    public final boolean isWatched;
    public final long positionTicks;
    /**
     * Null when the duration is unknown; equals treats two nulls as equal and hashCode counts null
     * as 0.
     */
    public final Long durationTicks;
    public final long lastPlayedDate;

    public EpisodeProgressInfo(int progressPercent, boolean isWatched, long positionTicks, Long durationTicks, long lastPlayedDate) {
        this.progressPercent = progressPercent;
        this.isWatched = isWatched;
        this.positionTicks = positionTicks;
        this.durationTicks = durationTicks;
        this.lastPlayedDate = lastPlayedDate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpisodeProgressInfo)) {
            return false;
        }
        EpisodeProgressInfo episodeProgressInfo = (EpisodeProgressInfo) obj;
        return this.progressPercent == episodeProgressInfo.progressPercent && this.isWatched == episodeProgressInfo.isWatched && this.positionTicks == episodeProgressInfo.positionTicks && Intrinsics.areEqual(this.durationTicks, episodeProgressInfo.durationTicks) && this.lastPlayedDate == episodeProgressInfo.lastPlayedDate;
    }

    public final int hashCode() {
        // This is the usual 31-multiplier fold in field declaration order; reordering the fields
        // changes every hash but not equality.
        int e2 = (((Integer.hashCode(this.progressPercent) * 31 + Boolean.hashCode(this.isWatched)) * 31) + Long.hashCode(this.positionTicks)) * 31;
        Long l = this.durationTicks;
        return Long.hashCode(this.lastPlayedDate) + ((e2 + (l == null ? 0 : l.hashCode())) * 31);
    }

    public final String toString() {
        return "EpisodeProgressInfo(progressPercent=" + this.progressPercent + ", isWatched=" + this.isWatched
                + ", positionTicks=" + this.positionTicks + ", durationTicks=" + this.durationTicks
                + ", lastPlayedDate=" + this.lastPlayedDate + ")";
    }
}
