/*
 * Wraps a TMDB TV show detail as the show case of DetailItem. equals, hashCode and toString all
 * defer to that detail, so two items are equal exactly when their details are.
 */
package app.episodes;

import tmdb.TmdbTvDetail;
import kotlin.jvm.internal.Intrinsics;

public final class TvItem extends DetailItem {
    public final TmdbTvDetail detail;

    public TvItem(TmdbTvDetail detail) {
        super();
        // Rejecting a null detail at construction lets hashCode call detail.hashCode without a
        // guard.
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TvItem)) return false;
        TvItem rhs = (TvItem) other;
        return Intrinsics.areEqual(this.detail, rhs.detail);
    }

    @Override
    public final int hashCode() { return this.detail.hashCode(); }

    @Override
    public final String toString() { return "Tv(detail=" + this.detail + ")"; }
}
