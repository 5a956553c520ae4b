/*
 * UI state carrying the DanmakuSource being loaded, with equality and hashCode based only on that
 * source. Two LoadingStates built from equal sources are therefore equal.
 */
package app.danmaku;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingState extends SearchState {

    public final DanmakuSource match;

    public LoadingState(DanmakuSource danmakuSource) {
        this.match = danmakuSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) other;
        if (!Intrinsics.areEqual(this.match, loadingState.match)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.match.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as Loading(match=...), not under the class name.
        return "Loading(match=" + this.match + ")";
    }
}
