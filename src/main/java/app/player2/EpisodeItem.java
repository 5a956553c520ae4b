/*
 * Immutable snapshot of one episode: identifiers of the media and its source, optional series,
 * season and episode numbers, title and still image path, plus watch progress (watched flag,
 * position and durationTicks). Progress is never changed in place; withProgress builds a new
 * instance that keeps every descriptive field and swaps only the three progress values. equals and
 * hashCode cover all eleven fields, so an item with updated progress is not equal to the original
 * and hashes differently in sets or maps keyed by the old copy.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeItem {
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
    public final long durationTicks;     // 总时长 ticks

    /**
     * mediaId, sourceId and sourceType must be non-null and throw when null. Every other reference
     * field may be null, including the boxed season and episode numbers.
     */
    public EpisodeItem(String mediaId, String sourceId, String sourceType,
                       String seriesName, Integer seasonNumber, Integer episodeNumber,
                       String title, String stillPath,
                       boolean isWatched, long watchedPosition, long durationTicks) {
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
     * Returns a new item copied from src with isWatched, watchedPosition and durationTicks
     * replaced by watched, position and ticks; src itself is unchanged. Passing src's own progress
     * values yields an item equal to src.
     */
    public static EpisodeItem withProgress(EpisodeItem src, boolean watched,
                                           long position, long ticks) {
        return new EpisodeItem(src.mediaId, src.sourceId, src.sourceType, src.seriesName,
                src.seasonNumber, src.episodeNumber, src.title, src.stillPath,
                watched, position, ticks);
    }

    /**
     * Boxed season and episode numbers are compared with areEqual, by value and null-safe rather
     * than by reference, so two separately boxed Integers holding the same number match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EpisodeItem)) return false;
        EpisodeItem other = (EpisodeItem) obj;

        if (!Intrinsics.areEqual(this.mediaId, other.mediaId)) return false;
        if (!Intrinsics.areEqual(this.sourceId, other.sourceId)) return false;
        if (!Intrinsics.areEqual(this.sourceType, other.sourceType)) return false;
        if (!Intrinsics.areEqual(this.seriesName, other.seriesName)) return false;
        if (!Intrinsics.areEqual(this.seasonNumber, other.seasonNumber)) return false;
        if (!Intrinsics.areEqual(this.episodeNumber, other.episodeNumber)) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.stillPath, other.stillPath)) return false;
        if (this.isWatched != other.isWatched) return false;
        if (this.watchedPosition != other.watchedPosition) return false;
        if (this.durationTicks != other.durationTicks) return false;
        return true;
    }

    /**
     * Uses the same fields as equals. The nullable fields (seriesName, seasonNumber,
     * episodeNumber, title, stillPath) hash as 0 when null.
     */
    public final int hashCode() {
        int h = (this.mediaId.hashCode() * 31 + this.sourceId.hashCode()) * 31;
        h = (h + this.sourceType.hashCode()) * 31;
        int st = this.seriesName == null ? 0 : this.seriesName.hashCode();
        int i = (h + st) * 31;
        int sn = this.seasonNumber == null ? 0 : this.seasonNumber.hashCode();
        i = (i + sn) * 31;
        int en = this.episodeNumber == null ? 0 : this.episodeNumber.hashCode();
        int t = this.title == null ? 0 : this.title.hashCode();
        i = ((i + en) * 31 + t) * 31;
        int sp = this.stillPath == null ? 0 : this.stillPath.hashCode();
        i = (i + sp) * 31;
        i = (i + Boolean.hashCode(this.isWatched)) * 31;
        i = (i + Long.hashCode(this.watchedPosition)) * 31;
        // durationTicks is added without a final multiply. Long.hashCode folds the high 32 bits
        // into the low ones, so a value below 2^32, such as 5, contributes just 5.
        return Long.hashCode(this.durationTicks) + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlayerEpisodeItem(mediaId=");
        sb.append(this.mediaId);
        sb.append(", sourceId=");
        sb.append(this.sourceId);
        sb.append(", sourceType=");
        sb.append(this.sourceType).append(", seriesName=").append(this.seriesName).append(", seasonNumber=");
        sb.append(this.seasonNumber);
        sb.append(", episodeNumber=");
        sb.append(this.episodeNumber);
        sb.append(", title=");
        sb.append(this.title).append(", stillPath=").append(this.stillPath).append(", isWatched=");
        sb.append(this.isWatched);
        sb.append(", watchedPosition=");
        sb.append(this.watchedPosition);
        sb.append(", durationTicks=");
        sb.append(this.durationTicks);
        sb.append(")");
        return sb.toString();
    }
}
