/*
 * Bundles the version to start, an optional resume position and a flag for starting over into an
 * immutable value; all three fields take part in equality and hashing.
 */
package app.media6;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request to start playback of [version]. [startPositionMs] is the position to resume from, or
 * null; [startFromBeginning] requests playback from the start.
 */
public final class PlaybackStartRequest {

    public final MediaVersion version;

    /**
     * Null means no resume position; equals compares the boxed values, so null equals only null.
     */
    public final Long startPositionMs;

    public final boolean startFromBeginning;

    public PlaybackStartRequest(
        final MediaVersion version,
        final Long startPositionMs,
        final boolean startFromBeginning
    ) {
        this.version = version;
        this.startPositionMs = startPositionMs;
        this.startFromBeginning = startFromBeginning;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackStartRequest)) return false;

        PlaybackStartRequest that = (PlaybackStartRequest) other;

        if (!Intrinsics.areEqual(this.version, that.version)) return false;
        if (!Intrinsics.areEqual(this.startPositionMs, that.startPositionMs)) return false;
        if (this.startFromBeginning != that.startFromBeginning) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.version.hashCode();

        // A null position contributes 0; Boolean.hashCode then adds 1231 for true or 1237 for
        // false, so the flag always changes the hash.
        result = result * 31 + (this.startPositionMs == null ? 0 : this.startPositionMs.hashCode());
        result = result * 31 + Boolean.hashCode(this.startFromBeginning);

        return result;
    }

    @Override
    public String toString() {
        return "PlaybackStartRequest(version=" + this.version
            + ", startPositionMs=" + this.startPositionMs
            + ", startFromBeginning=" + this.startFromBeginning
            + ")";
    }
}
