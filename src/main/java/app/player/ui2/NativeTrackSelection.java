/*
 * Value object naming one track by its group, its index within that group and an optional format,
 * as one concrete kind of TrackSelection. equals compares all three fields, and a null format
 * matches only another null format. hashCode mixes the same three fields, so equal selections hash
 * alike.
 */
package app.player.ui2;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import runtime.HashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class NativeTrackSelection extends TrackSelection {
    public final Format format;
    public final TrackGroup trackGroup;
    public final int trackIndex;

    public NativeTrackSelection(TrackGroup trackGroup, int i, Format format) {
        Intrinsics.checkNotNullParameter(trackGroup, "trackGroup");
        this.trackGroup = trackGroup;
        this.trackIndex = i;
        this.format = format;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeTrackSelection)) {
            return false;
        }
        NativeTrackSelection nativeTrackSelection = (NativeTrackSelection) obj;
        // The group is compared first because it is never null; only the format may be null, which
        // areEqual handles.
        if (!Intrinsics.areEqual(this.trackGroup, nativeTrackSelection.trackGroup)) {
            return false;
        }
        if (this.trackIndex != nativeTrackSelection.trackIndex) {
            return false;
        }
        return Intrinsics.areEqual(this.format, nativeTrackSelection.format);
    }

    @Override
    public final int hashCode() {
        // A null format adds 0; the index, 31 times the group hash and 31 are passed to
        // HashUtil.combine, and the format hash is added to that.
        return (this.format == null ? 0 : this.format.hashCode()) + HashUtil.combine(this.trackIndex, this.trackGroup.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "Native(trackGroup=" + this.trackGroup + ", trackIndex=" + this.trackIndex + ", format=" + this.format + ")";
    }
}
