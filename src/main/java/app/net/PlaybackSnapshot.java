/*
 * Holds a playback position and an optional duration, both in ticks, as an immutable value with
 * value-based equality. withDurationTicks builds a copy that keeps the position and swaps in a new
 * duration.
 */
package app.net;

import kotlin.jvm.internal.Intrinsics;
public final class PlaybackSnapshot {

    public final long positionTicks;
    /**
     * Null when the duration is not known.
     */
    public final Long durationTicks;

    public PlaybackSnapshot(long positionTicks, Long durationTicks) {
        this.positionTicks = positionTicks;
        this.durationTicks = durationTicks;
    }

    /**
     * The duration may be null. Example: a snapshot (1200, null) with duration 5000 becomes (1200,
     * 5000).
     */
    public static PlaybackSnapshot withDurationTicks(PlaybackSnapshot snapshot, Long durationTicks) {
        long positionTicks = snapshot.positionTicks;
        return new PlaybackSnapshot(positionTicks, durationTicks);
    }

    public final Long getDurationTicks() {
        return durationTicks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlaybackSnapshot)) return false;
        PlaybackSnapshot other = (PlaybackSnapshot) obj;
        if (this.positionTicks != other.positionTicks) return false;
        // Null-safe comparison, so two snapshots with null durations are equal when their
        // positions match.
        if (!Intrinsics.areEqual(this.durationTicks, other.durationTicks)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Same scheme as equals: the position hash times 31, plus the duration hash, or 0 for a
        // null duration.
        int result = Long.hashCode(this.positionTicks) * 31;
        Long duration = this.durationTicks;
        return result + (duration == null ? 0 : duration.hashCode());
    }

    @Override
    public final String toString() {
        return "Snapshot(positionTicks=" + this.positionTicks + ", durationTicks=" + this.durationTicks + ")";
    }
}
