/*
 * Pairs a TMDB movie search result with two title sets, a general pool and the English titles, as
 * one value. Equality holds when all three fields are equal, and the sets compare by content under
 * the Set contract, so element order never matters.
 */
package app.scrape;

import java.util.Objects;
import java.util.Set;

import tmdb.TmdbMovieResult;

public final class CandidateWithTitlePool {
    public final TmdbMovieResult result;
    public final Set titlePool;
    public final Set englishTitles;

    public CandidateWithTitlePool(TmdbMovieResult result, Set titlePool, Set englishTitles) {
        this.result = result;
        this.titlePool = titlePool;
        this.englishTitles = englishTitles;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CandidateWithTitlePool)) {
            return false;
        }
        CandidateWithTitlePool that = (CandidateWithTitlePool) other;
        if (!Objects.equals(result, that.result)) {
            return false;
        }
        if (!Objects.equals(titlePool, that.titlePool)) {
            return false;
        }
        if (!Objects.equals(englishTitles, that.englishTitles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (result*31 + titlePool)*31 + englishTitles from the fields' hash codes; a Set's
        // hash code sums its elements' hashes, so two sets holding the same titles hash alike.
        int hash = result.hashCode() * 31;
        hash = (titlePool.hashCode() + hash) * 31;
        return englishTitles.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "CandidateWithTitlePool(result=" + result + ", titlePool=" + titlePool + ", englishTitles="
                + englishTitles + ")";
    }
}
