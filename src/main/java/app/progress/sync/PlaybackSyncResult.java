/*
 * Value object pairing a flag that says whether playback progress was applied from the remote side
 * with an optional device name; equality, hashing and text all cover both fields, and a null name
 * is allowed throughout.
 */
package app.progress.sync;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSyncResult {
    /**
     * Shared default with the flag false and no device name; any other instance built with false
     * and null is equal to it.
     */
    public static final PlaybackSyncResult EMPTY = new PlaybackSyncResult(false, null);
    public final boolean appliedFromRemote;
    public final String deviceName;

    public PlaybackSyncResult(boolean appliedFromRemote, String deviceName) {
        this.appliedFromRemote = appliedFromRemote;
        this.deviceName = deviceName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackSyncResult)) {
            return false;
        }
        PlaybackSyncResult playbackSyncResult = (PlaybackSyncResult) other;
        if (this.appliedFromRemote == playbackSyncResult.appliedFromRemote && Intrinsics.areEqual(this.deviceName, playbackSyncResult.deviceName)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null deviceName contributes 0, so EMPTY hashes to Boolean.hashCode(false) * 31 = 1237
        // * 31 = 38347.
        int hc = Boolean.hashCode(this.appliedFromRemote) * 31;
        String name = this.deviceName;
        return hc + (name == null ? 0 : name.hashCode());
    }

    @Override
    public final String toString() {
        return "PlaybackSyncResult(appliedFromRemote=" + this.appliedFromRemote + ", deviceName=" + this.deviceName + ")";
    }
}
