package app.scraper;

import app.scraper.parser.ParsedTitle;
import tmdb.model.SeasonSummary;

/**
 * Pairs a season summary with the parsed title it was matched for.
 */
public final class DetailMatch {

    public final SeasonSummary detail;
    public final ParsedTitle parsed;

    public DetailMatch(ParsedTitle parsedTitle, SeasonSummary seasonSummary) {
        uj.l_2.f("detail", seasonSummary);
        this.detail = seasonSummary;
        this.parsed = parsedTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailMatch)) {
            return false;
        }
        DetailMatch detailMatch = (DetailMatch) obj;
        return uj.l_2.a(this.detail, detailMatch.detail) && uj.l_2.a(this.parsed, detailMatch.parsed);
    }

    @Override
    public final int hashCode() {
        // The hash uses both fields that equals compares. For example, a detail hash of 2 and a
        // parsed hash of 5 give 2*31 + 5 = 67.
        int hash = this.detail.hashCode() * 31;
        return this.parsed.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Match(detail=" + this.detail + ", parsed=" + this.parsed + ")";
    }
}
