/*
 * Value holding up to four rating scores plus the time it was made. Boxed Float and Integer fields
 * let each score be null when absent. cachedAt is stamped from System.currentTimeMillis() in the
 * constructor rather than passed in. equals, hashCode and toString all include it.
 */
package app.cards;

import kotlin.jvm.internal.Intrinsics;

public final class RatingsData {
    public final Float tmdbRating;
    public final Float imdbRating;
    public final Integer rtTomatometer;
    public final Integer metacriticScore;
    /**
     * Because equals compares this field too, two instances with identical scores built in
     * different milliseconds are not equal.
     */
    public final long cachedAt;

    public RatingsData(Float tmdbRating, Float imdbRating, Integer rtTomatometer, Integer metacriticScore) {
        this.tmdbRating = tmdbRating;
        this.imdbRating = imdbRating;
        this.rtTomatometer = rtTomatometer;
        this.metacriticScore = metacriticScore;
        this.cachedAt = System.currentTimeMillis();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatingsData)) {
            return false;
        }
        RatingsData ratingsData = (RatingsData) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses Float.equals, which
        // matches NaN with NaN but tells 0.0f from -0.0f.
        if (!Intrinsics.areEqual(this.tmdbRating, ratingsData.tmdbRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imdbRating, ratingsData.imdbRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rtTomatometer, ratingsData.rtTomatometer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metacriticScore, ratingsData.metacriticScore)) {
            return false;
        }
        return this.cachedAt == ratingsData.cachedAt;
    }

    /**
     * Standard 31-multiplier chain with 0 for each null field. With every score null and cachedAt
     * 0, each step stays 0 and the result is 0.
     */
    public int hashCode() {
        Float tmdb = this.tmdbRating;
        int hash1 = (tmdb == null ? 0 : tmdb.hashCode()) * 31;
        Float imdb = this.imdbRating;
        int hash2 = (hash1 + (imdb == null ? 0 : imdb.hashCode())) * 31;
        Integer tomatometer = this.rtTomatometer;
        int hash3 = (hash2 + (tomatometer == null ? 0 : tomatometer.hashCode())) * 31;
        Integer metacritic = this.metacriticScore;
        return Long.hashCode(this.cachedAt) + ((hash3 + (metacritic != null ? metacritic.hashCode() : 0)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("RatingsData(tmdbRating=");
        sb.append(this.tmdbRating);
        sb.append(", imdbRating=");
        sb.append(this.imdbRating);
        sb.append(", rtTomatometer=");
        sb.append(this.rtTomatometer);
        sb.append(", metacriticScore=");
        sb.append(this.metacriticScore);
        sb.append(", cachedAt=");
        sb.append(this.cachedAt);
        sb.append(")");
        return sb.toString();
    }
}
