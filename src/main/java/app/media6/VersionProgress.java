/*
 * Stores where playback of one version stopped and when, and derives from it a clamped percentage
 * and a resume decision, with isResumable building on progressPercent.
 */
package app.media6;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Playback progress for one version. [progressPercent] is the position as a 0–100 share of
 * [durationMs] (0 when the duration is unknown or not positive). [isResumable] is true once at
 * least 5 seconds have played and the progress is below 95 %.
 */
public final class VersionProgress {

    public final long positionMs;

    public final Long durationMs;

    // 最近一次播放该版本的时刻。
    public final long lastPlayedAt;

    public VersionProgress(final long positionMs, final Long durationMs, final long lastPlayedAt) {
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.lastPlayedAt = lastPlayedAt;
    }

    public final int progressPercent() {
        int percent = 0;

        Number duration = this.durationMs;

        if (duration != null) {
            // A zero or negative duration is treated as unknown, which avoids a double division
            // giving infinity or NaN.
            if (duration.longValue() <= 0L) duration = null;

            if (duration != null) {
                long durationValue = duration.longValue();

                // The ratio is computed in double, truncated toward zero and then clamped: 30000
                // of 120000 ms gives 25, 119999 of 120000 gives 99, and a position past the end
                // gives 100.
                percent = RangesKt.coerceIn((int) ((double) this.positionMs / durationValue * 100), 0, 100);
            }
        }

        return percent;
    }

    public final boolean isResumable() {
        // E.g. 4000 ms is never resumable; 60000 of 1200000 ms (5 %) is; 1140000 of 1200000 ms (95
        // %) is not; with no duration the percent is 0, so any position of 5 s or more counts.
        return this.positionMs >= 5000L && this.progressPercent() < 95;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof VersionProgress)) return false;

        VersionProgress that = (VersionProgress) other;

        if (this.positionMs != that.positionMs) return false;
        if (!Intrinsics.areEqual(this.durationMs, that.durationMs)) return false;
        if (this.lastPlayedAt != that.lastPlayedAt) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.positionMs);

        result = result * 31 + (this.durationMs == null ? 0 : this.durationMs.hashCode());
        result = result * 31 + Long.hashCode(this.lastPlayedAt);

        return result;
    }

    @Override
    public String toString() {
        return "VersionProgress(positionMs=" + this.positionMs
            + ", durationMs=" + this.durationMs
            + ", lastPlayedAt=" + this.lastPlayedAt
            + ")";
    }
}
