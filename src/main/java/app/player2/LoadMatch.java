/*
 * Wraps a DanmakuMatch as a DanmakuAction. Equality and hash go through the wrapped match, and
 * DanmakuUiItem.getKey reads its id to form a "match:" key.
 */
package app.player2;

import danmaku.DanmakuMatch;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMatch implements DanmakuAction {
    public final DanmakuMatch source;

    public LoadMatch(DanmakuMatch danmakuMatch) {
        this.source = danmakuMatch;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadMatch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, ((LoadMatch) obj).source)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.source.hashCode();
    }

    public final String toString() {
        return "LoadMatch(match=" + this.source + ")";
    }
}
