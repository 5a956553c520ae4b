/*
 * SessionState variant that names one track by its media3 TrackGroup and its index inside that
 * group, together with the track's Format. Equality and hashing cover all three fields.
 */
package app.player2;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Format;
import kotlin.jvm.internal.Intrinsics;

public final class NativeTrackOption extends SessionState {
    public final Format format;
    public final TrackGroup trackGroup;
    public final int trackIndex;

    /**
     * The argument order is group, index, format. format may be null, because hashCode maps null
     * to 0.
     */
    public NativeTrackOption(TrackGroup a4_2Var, int i, Format h1_2Var) {
        super();
        this.trackGroup = a4_2Var;
        this.trackIndex = i;
        this.format = h1_2Var;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeTrackOption)) {
            return false;
        }
        NativeTrackOption nativeTrackOption = (NativeTrackOption) other;
        if (!Intrinsics.areEqual(this.trackGroup, nativeTrackOption.trackGroup)) {
            return false;
        }
        // The same group with a different index gives a distinct option, so each track of a group
        // is its own choice.
        if (this.trackIndex != nativeTrackOption.trackIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.format, nativeTrackOption.format)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the same three fields as equals, so equal options hash alike; trackGroup
        // must be non-null, and a null format adds 0.
        int result = this.trackGroup.hashCode() * 31;
        result = (result + this.trackIndex) * 31;
        return (this.format == null ? 0 : this.format.hashCode()) + result;
    }

    @Override
    public final String toString() {
        return "Native(trackGroup=" + this.trackGroup + ", trackIndex=" + this.trackIndex + ", format=" + this.format + ")";
    }
}
