/*
 * Holds one DanmakuSource as a RemoteFavorites value. Equality and hashing go through the source,
 * so two LoadMatch objects built from equal sources are the same value.
 */
package app.player.ui2;

import app.danmaku.DanmakuSource;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMatch implements RemoteFavorites {
    public final DanmakuSource match;

    public LoadMatch(DanmakuSource danmakuSource) {
        this.match = danmakuSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadMatch)) {
            return false;
        }
        LoadMatch loadMatch = (LoadMatch) obj;
        return Intrinsics.areEqual(this.match, loadMatch.match);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null match: null would throw here while equals still returns a result.
        return this.match.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadMatch(match=" + this.match + ")";
    }
}
