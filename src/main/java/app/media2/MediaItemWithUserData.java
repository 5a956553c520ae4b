/*
 * Bundles a media entity with its optional playback history and favorite as a value: equality,
 * hash and text form all come from those three fields.
 */
package app.media2;

import com.garretec.tv.data.database.entity.Favorite;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.PlaybackHistory;

import kotlin.jvm.internal.Intrinsics;
public final class MediaItemWithUserData {
    /**
     * hashCode calls media.hashCode() directly, so media must be non-null for hashing, while
     * playbackHistory and favorite may be null.
     */
    public final MediaEntity media;
    public final PlaybackHistory playbackHistory;
    public final Favorite favorite;

    public MediaItemWithUserData(MediaEntity media, PlaybackHistory playbackHistory, Favorite favorite) {
        this.media = media;
        this.playbackHistory = playbackHistory;
        this.favorite = favorite;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaItemWithUserData)) {
            return false;
        }
        MediaItemWithUserData other = (MediaItemWithUserData) o;
        // Intrinsics.areEqual treats two nulls as equal, so items that both lack history or a
        // favorite still compare equal.
        if (!Intrinsics.areEqual(media, other.media)) {
            return false;
        }
        if (!Intrinsics.areEqual(playbackHistory, other.playbackHistory)) {
            return false;
        }
        if (!Intrinsics.areEqual(favorite, other.favorite)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (media times 31 plus history) times 31 plus favorite, with null as 0; a
        // media hash of 1 with both others null gives 961.
        int result = media.hashCode() * 31;
        PlaybackHistory playbackHistory = this.playbackHistory;
        int combined = (result + (playbackHistory == null ? 0 : playbackHistory.hashCode())) * 31;
        Favorite favorite = this.favorite;
        return combined + (favorite != null ? favorite.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MediaItemWithUserData(media=" + media + ", playbackHistory=" + playbackHistory + ", favorite=" + favorite + ")";
    }
}
