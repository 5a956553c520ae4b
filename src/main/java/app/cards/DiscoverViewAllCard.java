/*
 * Immutable item for a "view all" card that carries only its ranking; equality, hashing and
 * toString all derive from that one field.
 */
package app.cards;

import com.garretec.tv.ui.browsing.discover.DiscoverRanking;
import kotlin.jvm.internal.Intrinsics;

/**
 * 发现页横排中的"查看全部"卡片项。
 */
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
        // Compares rankings by reference, so two cards are equal only when they hold the same
        // ranking instance.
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
