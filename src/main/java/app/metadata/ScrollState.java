/*
 * Mutable holder of a scroll index, offset, layout info, scrolling flag and velocity, with a
 * helper that picks a neighbouring item index.
 */
package app.metadata;

import app.lazylayout.LoadScopeContinuation;

public final class ScrollState implements LoadEpisodesContinuation {
    public int index;
    public int offset;
    public LoadScopeContinuation layoutInfo;
    public boolean isScrolling;
    public float velocity;

    /**
     * Forward adds 1 to one visible item's index; backward subtracts 1 from another visible item's
     * index.
     */
    public static int findTargetIndex(HunyuanService state, boolean forward) {
        if (forward) {
            return ((MediaIdentity) kotlin.collections.r_2.c0(state.getVisibleItemsInfo())).getIndex() + 1;
        } else {
            return ((MediaIdentity) kotlin.collections.r_2.U(state.getVisibleItemsInfo())).getIndex() - 1;
        }
    }
}
