/*
 * Value describing one episode for the player: mediaId, sourceId and sourceType, optional series
 * name, season, episode, title and still path, plus watch progress. copyProgress returns a new
 * item that keeps the first eight fields and replaces isWatched, watchedPosition and
 * durationTicks, leaving the original unchanged. equals compares all eleven fields, using
 * null-aware checks for the optional ones, and hashCode and toString cover the same eleven.
 */
package app.player.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerEpisodeItem {
    public final String mediaId;
    public final String sourceId;
    public final String sourceType;
    public final String seriesName;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    public final String title;
    public final String stillPath;
    public final boolean isWatched;
    public final long watchedPosition;
    public final long durationTicks;

    /**
     * Only mediaId, sourceId and sourceType are null-checked; the other reference fields may be
     * null and are compared and hashed with null handling.
     */
    public PlayerEpisodeItem(String mediaId, String sourceId, String sourceType, String seriesName, Integer seasonNumber, Integer episodeNumber, String title, String stillPath, boolean isWatched, long watchedPosition, long durationTicks) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        this.mediaId = mediaId;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.seriesName = seriesName;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.title = title;
        this.stillPath = stillPath;
        this.isWatched = isWatched;
        this.watchedPosition = watchedPosition;
        this.durationTicks = durationTicks;
    }

    /**
     * For example, copyProgress(item, false, 1200L, 3000L) yields an item equal to item except for
     * those three progress values.
     */
    public static PlayerEpisodeItem copyProgress(PlayerEpisodeItem item, boolean isWatched, long watchedPosition, long durationTicks) {
        return new PlayerEpisodeItem(item.mediaId, item.sourceId, item.sourceType, item.seriesName, item.seasonNumber, item.episodeNumber, item.title, item.stillPath, isWatched, watchedPosition, durationTicks);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PlayerEpisodeItem)) {
            return false;
        }

        PlayerEpisodeItem episodeItem = (PlayerEpisodeItem) other;
        if (!Intrinsics.areEqual(mediaId, episodeItem.mediaId)) {
            return false;
        }

        if (!Intrinsics.areEqual(sourceId, episodeItem.sourceId)) {
            return false;
        }

        if (!Intrinsics.areEqual(sourceType, episodeItem.sourceType)) {
            return false;
        }

        if (!Intrinsics.areEqual(seriesName, episodeItem.seriesName)) {
            return false;
        }

        if (!Intrinsics.areEqual(seasonNumber, episodeItem.seasonNumber)) {
            return false;
        }

        if (!Intrinsics.areEqual(episodeNumber, episodeItem.episodeNumber)) {
            return false;
        }

        if (!Intrinsics.areEqual(title, episodeItem.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(stillPath, episodeItem.stillPath)) {
            return false;
        }

        if (isWatched != episodeItem.isWatched) {
            return false;
        }

        if (watchedPosition != episodeItem.watchedPosition) {
            return false;
        }

        return durationTicks == episodeItem.durationTicks;
    }

    /**
     * Nullable fields contribute 0 when null, except title, which is passed to the helper as an
     * empty string when null.
     */
    @Override
    public final int hashCode() {
        int result = mediaId.hashCode();
        result = uj.j_2.f(result * 31, sourceId, 31);
        result = uj.j_2.f(result, sourceType, 31);
        int hash = this.seriesName == null ? 0 : seriesName.hashCode();
        result = (result + hash) * 31;
        hash = this.seasonNumber == null ? 0 : seasonNumber.hashCode();
        result = (result + hash) * 31;
        hash = this.episodeNumber == null ? 0 : episodeNumber.hashCode();
        result = uj.j_2.f((result + hash) * 31, title == null ? "" : title, 31);
        hash = this.stillPath != null ? stillPath.hashCode() : 0;
        result = jk.b_2.f((result + hash) * 31, 31, isWatched);
        result = jk.b_2.e(result, 31, watchedPosition);
        // durationTicks is added last, with no multiply after it.
        return result + Long.hashCode(durationTicks);
    }

    @Override
    public final String toString() {
        StringBuilder builder = a4.c_2.p("PlayerEpisodeItem(mediaId=", mediaId, ", sourceId=", sourceId, ", sourceType=");
        a4.c_2.y(builder, sourceType, ", seriesName=", seriesName, ", seasonNumber=");
        builder.append(seasonNumber);
        builder.append(", episodeNumber=");
        builder.append(episodeNumber);
        builder.append(", title=");
        a4.c_2.y(builder, title, ", stillPath=", stillPath, ", isWatched=");
        return builder.append(isWatched).append(", watchedPosition=").append(watchedPosition).append(", durationTicks=").append(durationTicks).append(")").toString();
    }
}
