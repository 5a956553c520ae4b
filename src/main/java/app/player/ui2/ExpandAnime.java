/*
 * Wraps one Anime as a RemoteFavorites value. Its equality, hash and text form all come from that
 * Anime, so two wrappers of equal anime compare equal.
 */
package app.player.ui2;

import app.danmaku.Anime;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandAnime implements RemoteFavorites {
    public final Anime anime;

    public ExpandAnime(Anime anime) {
        this.anime = anime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandAnime)) {
            return false;
        }
        ExpandAnime expandAnime = (ExpandAnime) obj;
        return Intrinsics.areEqual(this.anime, expandAnime.anime);
    }

    @Override
    public final int hashCode() {
        // Requires a non-null anime: equals tolerates null through areEqual, but this line would
        // throw.
        return this.anime.hashCode();
    }

    @Override
    public final String toString() {
        return "ExpandAnime(anime=" + this.anime + ")";
    }
}
