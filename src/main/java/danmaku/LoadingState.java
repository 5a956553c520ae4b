/*
 * Status published by startSearch while a match loads. Equality and hash both come from match
 * alone, so loads of equal matches give equal states.
 */
package danmaku;

import kotlin.jvm.internal.Intrinsics;

/** A danmaku load for {@link #match} is in progress. */
public final class LoadingState extends SearchState {
    public final DanmakuMatch match;

    public LoadingState(DanmakuMatch danmakuMatch) {
        this.match = danmakuMatch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;
        if (Intrinsics.areEqual(this.match, loadingState.match)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.match.hashCode();
    }

    @Override
    public final String toString() {
        return "Loading(match=" + this.match + ')';
    }
}
