/*
 * Wraps one PlaybackInfo as a value object whose equality, hash and text all come from that single
 * field.
 */
package cloud.norriren;

import app.subtitle.PlaybackInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CachedUrl {
    public final PlaybackInfo playback;

    public CachedUrl(final PlaybackInfo playback) {
        this.playback = playback;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof CachedUrl && Intrinsics.areEqual(this.playback, ((CachedUrl) o).playback));
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on playback directly, so the field must be non-null here, whereas equals
        // tolerates null through areEqual.
        return this.playback.hashCode();
    }

    @Override
    public final String toString() {
        return "CachedUrl(playback=" + this.playback + ")";
    }
}
