/*
 * Wraps a non-null MovieDetail as the movie case of DetailItem. equals, hashCode and toString all
 * defer to the wrapped detail, so two items are equal exactly when their details are equal, and a
 * TvDetailItem never equals one.
 */
package app.episodes;

import kotlin.jvm.internal.Intrinsics;
import tmdb.model.MovieDetail;

public final class MovieDetailItem extends DetailItem {

    public final MovieDetail detail;

    public MovieDetailItem(MovieDetail movieDetail) {
        Intrinsics.checkNotNullParameter(movieDetail, "detail");
        this.detail = movieDetail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieDetailItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, ((MovieDetailItem) obj).detail)) {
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
        return "Movie(detail=" + this.detail + ")";
    }
}
