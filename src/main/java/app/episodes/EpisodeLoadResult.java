/*
 * Immutable value object describing one outcome of an episode load: two episode lists, a
 * representative item, season and episode counts, season details, play info, three state flags and
 * an optional error message. equals, hashCode and toString cover all eleven fields in declaration
 * order. Two results built separately with equal content therefore compare equal and hash alike.
 */
package app.episodes;

import com.garretec.tv.data.database.entity.MediaEntity;

import kotlin.collections.EmptyList;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeLoadResult {
    public final List<MediaEntity> episodes;
    public final List<MediaEntity> allEpisodes;
    public final MediaEntity representative;
    public final int seasonCount;
    public final int episodeCount;
    public final List<SeasonInfo> seasons;
    public final PrimaryPlayInfo primaryPlayInfo;
    public final boolean isOnlineOnly;
    public final boolean isLoading;
    public final boolean isIncremental;
    public final String errorMessage;

    /**
     * episodes and allEpisodes must be non-null or the checks below throw. representative,
     * seasonCount and episodeCount have no mask bit, so they are always stored as passed.
     */
    public EpisodeLoadResult(List episodes, List allEpisodes, MediaEntity representative, int seasonCount, int episodeCount, List seasons, PrimaryPlayInfo primaryPlayInfo, boolean isOnlineOnly, boolean isLoading, boolean isIncremental, String errorMessage, int defaultsMask) {
        // Each set bit of defaultsMask replaces the matching trailing argument with its default.
        List seasonList = (defaultsMask & 0x20) != 0 ? EmptyList.INSTANCE : seasons;
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        Intrinsics.checkNotNullParameter(allEpisodes, "allEpisodes");
        // Bit 0x20 covers the sixth argument (seasons), and each higher bit covers the next
        // argument, up to 0x400 for errorMessage. For example, 992 = 0x3E0 defaults seasons
        // through isIncremental but keeps the error, while 1792 = 0x700 defaults only the last
        // three.
        PrimaryPlayInfo playInfo = (defaultsMask & 0x40) != 0 ? null : primaryPlayInfo;
        boolean onlineOnly = (defaultsMask & 0x80) != 0 ? false : isOnlineOnly;
        boolean loading = (defaultsMask & 0x100) != 0 ? false : isLoading;
        boolean incremental = (defaultsMask & 0x200) != 0 ? false : isIncremental;
        String error = (defaultsMask & 0x400) != 0 ? null : errorMessage;
        this.episodes = episodes;
        this.allEpisodes = allEpisodes;
        this.representative = representative;
        this.seasonCount = seasonCount;
        this.episodeCount = episodeCount;
        this.seasons = seasonList;
        this.primaryPlayInfo = playInfo;
        this.isOnlineOnly = onlineOnly;
        this.isLoading = loading;
        this.isIncremental = incremental;
        this.errorMessage = error;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EpisodeLoadResult)) {
            return false;
        }
        EpisodeLoadResult episodeLoadResult = (EpisodeLoadResult)object;
        // areEqual is a null-safe equals, so list content, not identity, decides.
        if (!Intrinsics.areEqual(this.episodes, episodeLoadResult.episodes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allEpisodes, episodeLoadResult.allEpisodes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.representative, episodeLoadResult.representative)) {
            return false;
        }
        if (this.seasonCount != episodeLoadResult.seasonCount) {
            return false;
        }
        if (this.episodeCount != episodeLoadResult.episodeCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seasons, episodeLoadResult.seasons)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryPlayInfo, episodeLoadResult.primaryPlayInfo)) {
            return false;
        }
        if (this.isOnlineOnly != episodeLoadResult.isOnlineOnly) {
            return false;
        }
        if (this.isLoading != episodeLoadResult.isLoading) {
            return false;
        }
        if (this.isIncremental != episodeLoadResult.isIncremental) {
            return false;
        }
        // errorMessage may be null on either side; two nulls count as equal.
        return Intrinsics.areEqual(this.errorMessage, episodeLoadResult.errorMessage);
    }

    @Override
    public final int hashCode() {
        // 31-multiplier hash over the same fields that equals compares, in the same order, with
        // null fields counting as 0. This keeps equal results hashing alike.
        int hash = this.episodes.hashCode() * 31;
        hash = (hash + this.allEpisodes.hashCode()) * 31;
        MediaEntity mediaEntity = this.representative;
        hash = (hash + (mediaEntity == null ? 0 : mediaEntity.hashCode())) * 31;
        hash = (hash + Integer.hashCode(this.seasonCount)) * 31;
        hash = (hash + Integer.hashCode(this.episodeCount)) * 31;
        hash = (hash + this.seasons.hashCode()) * 31;
        PrimaryPlayInfo playbackInfo = this.primaryPlayInfo;
        // Folds in play info and then the three flags with the same multiply-and-add, written as
        // one expression.
        hash = (((((((hash + (playbackInfo == null ? 0 : playbackInfo.hashCode())) * 31) + Boolean.hashCode(this.isOnlineOnly)) * 31) + Boolean.hashCode(this.isLoading)) * 31) + Boolean.hashCode(this.isIncremental)) * 31;
        String error = this.errorMessage;
        return hash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces the form EpisodeLoadResult(episodes=..., allEpisodes=..., ...,
        // errorMessage=...), with null fields printed as null.
        StringBuilder stringBuilder = new StringBuilder("EpisodeLoadResult(episodes=");
        stringBuilder.append(this.episodes);
        stringBuilder.append(", allEpisodes=");
        stringBuilder.append(this.allEpisodes);
        stringBuilder.append(", representative=");
        stringBuilder.append(this.representative);
        stringBuilder.append(", seasonCount=");
        stringBuilder.append(this.seasonCount);
        stringBuilder.append(", episodeCount=");
        stringBuilder.append(this.episodeCount);
        stringBuilder.append(", seasons=");
        stringBuilder.append(this.seasons);
        stringBuilder.append(", primaryPlayInfo=");
        stringBuilder.append(this.primaryPlayInfo);
        stringBuilder.append(", isOnlineOnly=");
        stringBuilder.append(this.isOnlineOnly);
        stringBuilder.append(", isLoading=");
        stringBuilder.append(this.isLoading);
        stringBuilder.append(", isIncremental=");
        stringBuilder.append(this.isIncremental);
        stringBuilder.append(", errorMessage=");
        return stringBuilder.append(this.errorMessage).append(")").toString();
    }
}
