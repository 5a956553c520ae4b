/*
 * Immutable value for one season from online data: its number, name, counted episode total and an
 * optional declared total. Equality and hashing cover all four fields, so two seasons with the
 * same number but different counts are not equal.
 */
package app.episodes;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineSeason {
    public final int seasonNumber;
    public final String name;
    public final int episodeCount;
    /**
     * Unlike episodeCount, the declared count may be null, and a null matches only another null in
     * equals.
     */
    public final Integer declaredEpisodeCount;

    public OnlineSeason(int seasonNumber, String name, int episodeCount, Integer declaredEpisodeCount) {
        // name must be non-null. Rejecting null here lets hashCode call name.hashCode without a
        // guard.
        Intrinsics.checkNotNullParameter(name, "name");
        this.seasonNumber = seasonNumber;
        this.name = name;
        this.episodeCount = episodeCount;
        this.declaredEpisodeCount = declaredEpisodeCount;
    }

    public final String getName() { return name; }

    public final int getSeasonNumber() { return seasonNumber; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnlineSeason)) return false;
        OnlineSeason rhs = (OnlineSeason) other;
        if (!(this.seasonNumber == rhs.seasonNumber)) return false;
        if (!Intrinsics.areEqual(this.name, rhs.name)) return false;
        if (!(this.episodeCount == rhs.episodeCount)) return false;
        return Intrinsics.areEqual(this.declaredEpisodeCount, rhs.declaredEpisodeCount);
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with the multiplier 31, and a null declared
        // count adds 0. Example: season 1 named "S" with 10 episodes and no declared count gives
        // (1*31+83)=114, then 114*31+10=3544, then 3544*31+0=109864.
        int result1 = Integer.hashCode(this.seasonNumber);
        result1 = result1 * 31 + this.name.hashCode();
        result1 = result1 * 31 + Integer.hashCode(this.episodeCount);
        result1 = result1 * 31 + (this.declaredEpisodeCount == null ? 0 : this.declaredEpisodeCount.hashCode());
        return result1;
    }

    @Override
    public final String toString() {
        return "OnlineSeason(seasonNumber=" + seasonNumber + ", name=" + this.name + ", episodeCount=" + episodeCount + ", declaredEpisodeCount=" + this.declaredEpisodeCount + ")";
    }
}
