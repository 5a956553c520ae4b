/*
 * TrackKey variant carrying one SubtitleInfo, which is rejected when null. Equality, hashing and
 * toString all derive from that value alone.
 */
package app.player.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class ManualSubtitleState extends TrackKey {
    public final SubtitleInfo subtitleInfo;

    public ManualSubtitleState(SubtitleInfo subtitleInfo) {
        Intrinsics.checkNotNullParameter(subtitleInfo, "subtitleInfo");
        this.subtitleInfo = subtitleInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another ManualSubtitleState whose subtitleInfo is equal, so two instances
        // wrapping equal infos count as the same state.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManualSubtitleState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitleInfo, ((ManualSubtitleState) obj).subtitleInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.subtitleInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "Manual(subtitleInfo=" + this.subtitleInfo + ")";
    }

}
