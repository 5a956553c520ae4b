/*
 * Value type telling whether playback progress was applied from the remote side, with an optional
 * device name.
 */
package app.progress;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSyncResult {
    /**
     * Shared empty result with false and no device name. Because equals compares values, any new
     * (false, null) instance equals it too.
     */
    public static final PlaybackSyncResult EMPTY = new PlaybackSyncResult(false, null);
    public final boolean appliedFromRemote;
    public final String deviceName;

    public PlaybackSyncResult(boolean appliedFromRemote, String deviceName) {
        this.appliedFromRemote = appliedFromRemote;
        this.deviceName = deviceName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackSyncResult)) {
            return false;
        }
        PlaybackSyncResult playbackSyncResult = (PlaybackSyncResult) obj;
        return this.appliedFromRemote == playbackSyncResult.appliedFromRemote && Intrinsics.areEqual(this.deviceName, playbackSyncResult.deviceName);
    }

    @Override
    public final int hashCode() {
        // Folds the flag and the name as flagHash*31 + nameHash, with a null name counting as 0.
        // EMPTY therefore hashes to 1237*31 = 38347.
        int hashCode = Boolean.hashCode(this.appliedFromRemote) * 31;
        String str = this.deviceName;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "PlaybackSyncResult(appliedFromRemote=" + this.appliedFromRemote + ", deviceName=" + this.deviceName + ")";
    }
}
