/*
 * Wraps one AnimeSearchResult as a DanmakuAction value; two instances are equal exactly when their
 * anime values are equal, and the hash is the anime's own hash.
 */
package app.player2;

import danmaku.AnimeSearchResult;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandAnime implements DanmakuAction {
    public final AnimeSearchResult anime;

    public ExpandAnime(AnimeSearchResult animeSearchResult) {
        this.anime = animeSearchResult;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpandAnime)) {
            return false;
        }
        ExpandAnime expandAnime = (ExpandAnime) other;
        return Intrinsics.areEqual(this.anime, expandAnime.anime);
    }

    @Override
    public final int hashCode() {
        // Calls anime.hashCode() directly, so hashing expects a non-null anime, while equals
        // tolerates null through areEqual.
        return this.anime.hashCode();
    }

    @Override
    public final String toString() {
        return "ExpandAnime(anime=" + this.anime + ")";
    }
}
