/*
 * Groups a media entity with its optional playback history and favorite, and gives the group value
 * semantics. equals and hashCode both use all three fields, and toString lists them.
 */
package media;

import com.garretec.tv.data.database.entity.Favorite;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.PlaybackHistory;

import kotlin.jvm.internal.Intrinsics;
public final class MediaItemWithUserData {
    public final MediaEntity media;
    public final PlaybackHistory playbackHistory;
    public final Favorite favorite;

    public MediaItemWithUserData(MediaEntity mediaEntity, PlaybackHistory playbackHistory, Favorite favorite) {
        this.media = mediaEntity;
        this.playbackHistory = playbackHistory;
        this.favorite = favorite;
    }

    /**
     * Fields are compared with Intrinsics.areEqual, which treats two nulls as equal, so two items
     * that both lack history or favorite still match.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MediaItemWithUserData)) {
            return false;
        }
        MediaItemWithUserData mediaItemWithUserData = (MediaItemWithUserData) object;
        if (!Intrinsics.areEqual(this.media, mediaItemWithUserData.media)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playbackHistory, mediaItemWithUserData.playbackHistory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favorite, mediaItemWithUserData.favorite)) {
            return false;
        }
        return true;
    }

    /**
     * Computes (media * 31 + history) * 31 + favorite, with a null history or favorite counting as
     * 0. For example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026. It expects media to be
     * non-null, and equal items hash alike because equals checks the same three fields.
     */
    @Override
    public final int hashCode() {
        int med_hash = this.media.hashCode();
        int play_hash = this.playbackHistory == null ? 0 : this.playbackHistory.hashCode();
        int fav_hash = this.favorite != null ? this.favorite.hashCode() : 0;

        return fav_hash + (play_hash + (med_hash * 0x1f)) * 31;
    }

    @Override
    public final String toString() {
        return "MediaItemWithUserData(media=" + this.media + ", playbackHistory=" + this.playbackHistory + ", favorite=" + this.favorite + ")";
    }
}
