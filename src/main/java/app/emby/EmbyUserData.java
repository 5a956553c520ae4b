/*
 * Holds four nullable values from decoded input: a playback position in ticks, a played
 * percentage, a played flag and a last-played date string. It provides value equality, a hash that
 * agrees with it and a printable form.
 */
package app.emby;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class EmbyUserData {
    /**
     * Single companion instance, created when the class loads. Through EmbyUserDataCompanion it
     * returns EmbyUserDataSerializer.INSTANCE.
     */
    @org.jetbrains.annotations.NotNull
    public static final EmbyUserDataCompanion Companion = new EmbyUserDataCompanion();

    public final Long playbackPositionTicks;
    public final Double playedPercentage;
    public final Boolean played;
    /**
     * Kept as the raw string, since this class does no date parsing.
     */
    public final String lastPlayedDate;

    // Each bit of mask tells whether the matching field was present in the decoded input.
    public EmbyUserData(int mask, Long playbackPositionTicks, Double playedPercentage, Boolean played, String lastPlayedDate) {
        // Bits are 1 playbackPositionTicks, 2 playedPercentage, 4 played and 8 lastPlayedDate.
        // Example: mask 5 keeps the position and the played flag and nulls the percentage and the
        // date.
        if ((mask & 1) == 0) {
            this.playbackPositionTicks = null;
        } else {
            this.playbackPositionTicks = playbackPositionTicks;
        }
        if ((mask & 2) == 0) {
            this.playedPercentage = null;
        } else {
            this.playedPercentage = playedPercentage;
        }
        if ((mask & 4) == 0) {
            this.played = null;
        } else {
            this.played = played;
        }
        if ((mask & 8) == 0) {
            this.lastPlayedDate = null;
        } else {
            this.lastPlayedDate = lastPlayedDate;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EmbyUserData)) {
            return false;
        }
        EmbyUserData embyUserData = (EmbyUserData)object;
        if (!Intrinsics.areEqual(this.playbackPositionTicks, embyUserData.playbackPositionTicks)) return false;
        // Compared through Double.equals, so NaN equals NaN while 0.0 and -0.0 are unequal.
        if (!Intrinsics.areEqual(this.playedPercentage, embyUserData.playedPercentage)) return false;
        if (!Intrinsics.areEqual(this.played, embyUserData.played)) return false;
        if (!Intrinsics.areEqual(this.lastPlayedDate, embyUserData.lastPlayedDate)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // All-null data hashes to 0. Example: with only played set to true (hash 1231),
        // ((0*31+0)*31+1231)*31 + 0 = 38161.
        int n = (this.playbackPositionTicks == null ? 0 : this.playbackPositionTicks.hashCode()) * 31;
        n = (n + (this.playedPercentage == null ? 0 : this.playedPercentage.hashCode())) * 31;
        n = (n + (this.played == null ? 0 : this.played.hashCode())) * 31;
        return n + (this.lastPlayedDate != null ? this.lastPlayedDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EmbyUserData(PlaybackPositionTicks=" + this.playbackPositionTicks + ", PlayedPercentage=" + this.playedPercentage + ", Played=" + this.played + ", LastPlayedDate=" + this.lastPlayedDate + ")";
    }
}
