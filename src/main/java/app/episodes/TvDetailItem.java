/*
 * Wraps a non-null SeasonSummary as the TV case of DetailItem. equals, hashCode and toString all
 * defer to the wrapped summary, so two items are equal exactly when their summaries are equal, and
 * a MovieDetailItem never equals one.
 */
package app.episodes;

import kotlin.jvm.internal.Intrinsics;
import tmdb.model.SeasonSummary;

public final class TvDetailItem extends DetailItem {

    public final SeasonSummary detail;

    public TvDetailItem(SeasonSummary seasonSummary) {
        Intrinsics.checkNotNullParameter(seasonSummary, "detail");
        this.detail = seasonSummary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvDetailItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, ((TvDetailItem) obj).detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.detail.hashCode();
    }

    @Override
    public final String toString() {
        return "Tv(detail=" + this.detail + ")";
    }
}
