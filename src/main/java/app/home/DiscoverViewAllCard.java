/*
 * Value object for a "view all" card tied to one DiscoverRanking. Two cards are equal only when
 * they hold the same ranking by ==, and the hash is the ranking's, so equal cards hash alike.
 */
package app.home;

import com.garretec.tv.ui.browsing.discover.DiscoverRanking;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoverViewAllCard {

    public final DiscoverRanking ranking;

    public DiscoverViewAllCard(DiscoverRanking ranking) {
        Intrinsics.checkNotNullParameter(ranking, "ranking");
        this.ranking = ranking;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DiscoverViewAllCard)) return false;
        return this.ranking == ((DiscoverViewAllCard) other).ranking;
    }

    @Override
    public final int hashCode() {
        return this.ranking.hashCode();
    }

    @Override
    public final String toString() {
        return "DiscoverViewAllCard(ranking=" + this.ranking + ")";
    }
}
