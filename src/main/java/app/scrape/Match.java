/*
 * Pairs a TMDB TV detail with a ParsedInfo as one value; equality and hashing cover both fields.
 */
package app.scrape;

import app.media5.ParsedInfo;
import tmdb.TmdbTvDetail;

import java.util.Objects;

public final class Match {
    public final TmdbTvDetail detail;
    public final ParsedInfo parsed;

    /**
     * Parameters come parsed first and detail second, the reverse of the field, hashCode and
     * toString order, so check argument order at call sites.
     */
    public Match(ParsedInfo parsed, TmdbTvDetail detail) {
        this.detail = detail;
        this.parsed = parsed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Match)) {
            return false;
        }
        Match that = (Match) other;
        if (!Objects.equals(detail, that.detail)) {
            return false;
        }
        if (!Objects.equals(parsed, that.parsed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = detail.hashCode() * 31;
        return parsed.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Match(detail=" + detail + ", parsed=" + parsed + ")";
    }
}
