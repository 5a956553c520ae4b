/*
 * Combines a TMDB movie result with its ScoredResult, an optional year and an integer year offset
 * into one value compared over all four fields.
 */
package app.scrape;

import java.util.Objects;

import tmdb.TmdbMovieResult;

public final class MergedSearchResult {
    public final TmdbMovieResult result;
    public final ScoredResult scoredResult;
    /**
     * May be null, unlike the other fields; equals and hashCode both accept that.
     */
    public final Integer yearSource;
    public final int yearOffset;

    public MergedSearchResult(TmdbMovieResult result, ScoredResult scoredResult, Integer yearSource, int yearOffset) {
        this.result = result;
        this.scoredResult = scoredResult;
        this.yearSource = yearSource;
        this.yearOffset = yearOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MergedSearchResult)) {
            return false;
        }
        MergedSearchResult that = (MergedSearchResult) other;
        if (!Objects.equals(result, that.result)) {
            return false;
        }
        if (!Objects.equals(scoredResult, that.scoredResult)) {
            return false;
        }
        if (!Objects.equals(yearSource, that.yearSource)) {
            return false;
        }
        return yearOffset == that.yearOffset;
    }

    @Override
    public final int hashCode() {
        int hash = result.hashCode() * 31;
        hash = (scoredResult.hashCode() + hash) * 31;
        Integer yearSource = this.yearSource;
        // A null yearSource contributes 0, so an entry without a year hashes as if its year hashed
        // to 0; the full form is ((result*31 + scored)*31 + year)*31 + offset.
        hash = (hash + (yearSource == null ? 0 : yearSource.hashCode())) * 31;
        return Integer.hashCode(yearOffset) + hash;
    }

    @Override
    public final String toString() {
        return "MergedSearchResult(result=" + result + ", scoredResult=" + scoredResult + ", yearSource="
                + yearSource + ", yearOffset=" + yearOffset + ")";
    }
}
