/*
 * Wraps one PlaybackStartRequest as a SubtitlePrefs event; equality and hashing delegate to the
 * request, so events for equal requests are interchangeable.
 */
package app.episodes;

import app.media6.PlaybackStartRequest;
import runtime.NullChecks;

public final class LaunchEvent implements SubtitlePrefs {
    public final PlaybackStartRequest request;

    public LaunchEvent(PlaybackStartRequest request) {
        this.request = request;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchEvent)) {
            return false;
        }
        LaunchEvent laneViewportState = (LaunchEvent) obj;
        return NullChecks.areEqual(this.request, laneViewportState.request);
    }

    public final int hashCode() {
        // request must be non-null here, because hashCode calls it directly.
        return this.request.hashCode();
    }

    public final String toString() {
        return "Launch(request=" + this.request + ")";
    }
}
