/*
 * Pairs a season summary with the parsed title it was matched from, with value equality over both
 * fields. The summary is required and checked for null, while the parsed title may be null.
 */
package app.scraper;

import app.scraper.parser.ParsedTitle;
import tmdb.model.SeasonSummary;
import kotlin.jvm.internal.Intrinsics;

public final class DetailMatch {

    public final SeasonSummary detail;
    public final ParsedTitle parsed;

    public DetailMatch(ParsedTitle parsedTitle, SeasonSummary seasonSummary) {
        Intrinsics.checkNotNullParameter(seasonSummary, "detail");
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
        return Intrinsics.areEqual(this.detail, detailMatch.detail) && Intrinsics.areEqual(this.parsed, detailMatch.parsed);
    }

    @Override
    public final int hashCode() {
        // A null parsed title adds 0, so two matches with equal details and no parsed title get
        // equal hashes, consistent with equals treating both nulls as equal.
        int hash = this.detail.hashCode() * 31;
        return (this.parsed == null ? 0 : this.parsed.hashCode()) + hash;
    }

    @Override
    public final String toString() {
        return "Match(detail=" + this.detail + ", parsed=" + this.parsed + ")";
    }
}
