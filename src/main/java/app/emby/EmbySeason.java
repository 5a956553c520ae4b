/*
 * Immutable value for one season: an optional id, a required display name, the season number, an
 * episode count and an optional cover URL, with equality and hashing over all five fields.
 */
package app.emby;

import kotlin.jvm.internal.Intrinsics;

public final class EmbySeason {
    public final String seasonId;
    public final String name;
    public final int seasonNumber;
    public final int episodeCount;
    public final String coverUrl;

    /**
     * The parameter order differs from the field order: the two strings name and coverUrl come
     * before the two ints. Only name is null-checked, so seasonId and coverUrl may be null.
     */
    public EmbySeason(String seasonId, String name, String coverUrl, int seasonNumber, int episodeCount) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.seasonNumber = seasonNumber;
        this.seasonId = seasonId;
        this.name = name;
        this.episodeCount = episodeCount;
        this.coverUrl = coverUrl;
    }

    public final String getName() {
        return name;
    }

    public final int getSeasonNumber() {
        return seasonNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbySeason)) {
            return false;
        }
        EmbySeason embySeason = (EmbySeason) obj;
        // equals compares the same five fields that hashCode folds in, so equal seasons always
        // hash alike.
        if (seasonNumber != embySeason.seasonNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(seasonId, embySeason.seasonId)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, embySeason.name)) {
            return false;
        }
        if (episodeCount != embySeason.episodeCount) {
            return false;
        }
        if (!Intrinsics.areEqual(coverUrl, embySeason.coverUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n;
        // Folds seasonNumber, seasonId (0 when null), name, episodeCount and coverUrl (0 when
        // null) in that order, multiplying by 31 between each step.
        int hashCode = Integer.hashCode(seasonNumber) * 31;
        String str = seasonId;
        int hashCode2 = (((hashCode + (str == null ? 0 : str.hashCode())) * 31 + name.hashCode()) * 31 + Integer.hashCode(episodeCount)) * 31;
        String str2 = coverUrl;
        if (str2 == null) {
            n = 0;
        }
        else {
            n = str2.hashCode();
        }
        return hashCode2 + n;
    }

    @Override
    public final String toString() {
        // Prints seasonNumber first, although the constructor takes seasonId first.
        StringBuilder sb = new StringBuilder("EmbySeason(seasonNumber=").append(seasonNumber).append(", seasonId=").append(seasonId).append(", name=");
        sb.append(name).append(", episodeCount=").append(episodeCount).append(", coverUrl=");
        return sb.append(coverUrl).append(")").toString();
    }
}
