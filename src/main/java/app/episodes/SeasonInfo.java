/*
 * Value object for one season: its number, a non-null name, an episode count and two optional
 * counts that may be null. withName returns a renamed copy, and equals, hashCode and toString all
 * cover the five fields in the same order.
 */
package app.episodes;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonInfo {
    public final int seasonNumber;
    public final String name;
    public final int episodeCount;
    /**
     * A boxed Integer, so it may be null, unlike the plain int episodeCount; equals and hashCode
     * both handle null.
     */
    public final Integer collectedCount;
    public final Integer tmdbEpisodeCount;

    public SeasonInfo(int seasonNumber, String name, int episodeCount, Integer collectedCount, Integer tmdbEpisodeCount) {
        // A null name throws here, so name is always non-null and hashCode can call
        // name.hashCode() directly.
        Intrinsics.checkNotNullParameter(name, "name");
        this.seasonNumber = seasonNumber;
        this.name = name;
        this.episodeCount = episodeCount;
        this.collectedCount = collectedCount;
        this.tmdbEpisodeCount = tmdbEpisodeCount;
    }

    /**
     * Static copy with a new name: the other four fields carry over unchanged and the input object
     * is left untouched. For example, season 2 with 10 episodes comes back as season 2 with 10
     * episodes under the given name.
     */
    public static SeasonInfo withName(SeasonInfo seasonInfo, String name) {
        return new SeasonInfo(seasonInfo.seasonNumber, name, seasonInfo.episodeCount, seasonInfo.collectedCount, seasonInfo.tmdbEpisodeCount);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SeasonInfo)) {
            return false;
        }
        SeasonInfo other = (SeasonInfo)object;
        if (this.seasonNumber != other.seasonNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.episodeCount != other.episodeCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collectedCount, other.collectedCount)) {
            return false;
        }
        return Intrinsics.areEqual(this.tmdbEpisodeCount, other.tmdbEpisodeCount);
    }

    @Override
    public final int hashCode() {
        // 31-based hash in field order; a null optional count adds 0 in its slot.
        int hash = (Integer.hashCode(this.seasonNumber) * 31 + this.name.hashCode()) * 31;
        hash = (hash + Integer.hashCode(this.episodeCount)) * 31;
        Integer collected = this.collectedCount;
        hash = (hash + (collected == null ? 0 : collected.hashCode())) * 31;
        Integer tmdbCount = this.tmdbEpisodeCount;
        return hash + (tmdbCount != null ? tmdbCount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SeasonInfo(seasonNumber=");
        stringBuilder.append(this.seasonNumber);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", episodeCount=");
        stringBuilder.append(this.episodeCount);
        stringBuilder.append(", collectedCount=");
        stringBuilder.append(this.collectedCount);
        stringBuilder.append(", tmdbEpisodeCount=");
        stringBuilder.append(this.tmdbEpisodeCount);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
