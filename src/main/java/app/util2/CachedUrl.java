/*
 * Value wrapper around one CloudDrivePlaybackUrl, equal to another wrapper when the two playback
 * values are equal.
 */
package app.util2;

import app.cloud.resolver.CloudDrivePlaybackUrl;
import kotlin.jvm.internal.Intrinsics;

public final class CachedUrl {
    public final CloudDrivePlaybackUrl playback;

    public CachedUrl(CloudDrivePlaybackUrl playback) {
        this.playback = playback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CachedUrl)) {
            return false;
        }
        CachedUrl cached = (CachedUrl) other;
        if (!Intrinsics.areEqual(this.playback, cached.playback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor does not check playback, so a wrapper built with null throws
        // NullPointerException here.
        return this.playback.hashCode();
    }

    @Override
    public final String toString() {
        return "CachedUrl(playback=" + this.playback + ")";
    }
}
