/*
 * Wraps a TMDB movie detail as the movie case of DetailItem. Equality, hashing and text all
 * delegate to that detail, so two items match exactly when their details are equal.
 */
package app.episodes;

import tmdb.TmdbMovieDetail;
import kotlin.jvm.internal.Intrinsics;

public final class MovieItem extends DetailItem {
    public final TmdbMovieDetail detail;

    public MovieItem(TmdbMovieDetail detail) {
        super();
        // A null detail fails here at construction, which lets hashCode dereference detail without
        // a check.
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MovieItem)) return false;
        MovieItem rhs = (MovieItem) other;
        return Intrinsics.areEqual(this.detail, rhs.detail);
    }

    @Override
    public final int hashCode() { return this.detail.hashCode(); }

    @Override
    public final String toString() { return "Movie(detail=" + this.detail + ")"; }
}
