/*
 * Sets one grid item's focus properties when invoked. It decides whether the item can take focus,
 * then picks its left, right, up and down neighbours from the shared requesters list, at offsets
 * of one and four from requesterIndex. Items in the first row take their up neighbour from
 * upTargets, at half their position.
 */
package app.settings5;

import java.util.List;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

/** Focus neighbours for an item in a grid of four columns. */
public final class FocusOrderHandler implements tj.l_2 {
    public final boolean canFocus;
    public final int index;
    public final List requesters;
    public final int requesterIndex;
    public final List items;
    public final int row;
    public final List upTargets;
    public final int rowCount;
    public final ij.b_2 gridRequesters;

    public FocusOrderHandler(boolean canFocus, int index, List requesters, int requesterIndex, List items, int row, List upTargets, int rowCount, ij.b_2 gridRequesters) {
        this.canFocus = canFocus;
        this.index = index;
        this.requesters = requesters;
        this.requesterIndex = requesterIndex;
        this.items = items;
        this.row = row;
        this.upTargets = upTargets;
        this.rowCount = rowCount;
        this.gridRequesters = gridRequesters;
    }

    @Override
    public final Object invoke(Object obj) {
        w1.v_2 properties = (w1.v_2) obj;
        Intrinsics.checkNotNullParameter(properties, "$this$focusProperties");
        properties.g(this.canFocus);
        int position = this.index;
        List list = this.requesters;
        int current = this.requesterIndex;
        // No left neighbour at position 0. Otherwise the previous requester is used, so
        // requesterIndex must be at least 1 whenever position is.
        if (position > 0) {
            properties.e((w1.d0_2) list.get(current - 1));
        }
        // The bound comes from items, but the neighbour comes from requesters at current + 1. The
        // two lists are indexed separately, so they must stay aligned.
        if (position < kotlin.collections.e0_2.l(this.items)) {
            properties.f((w1.d0_2) list.get(current + 1));
        }
        int currentRow = this.row;
        if (currentRow > 0) {
            // Four slots back is the same column one row up. For example, current 9 in row 2 gets
            // requester 5.
            properties.d((w1.d0_2) list.get(current - 4));
        } else {
            // Two positions share each up target: positions 2 and 3 both use upTargets[1].
            properties.d((w1.d0_2) this.upTargets.get(position / 2));
        }
        int rows = this.rowCount;
        ij.b_2 grid = this.gridRequesters;
        // Both checks are needed. A row that is not last can still be short, so current + 4 must
        // also be below grid.c().
        if (currentRow < rows - 1 && current + 4 < grid.c()) {
            properties.c((w1.d0_2) list.get(current + 4));
        }
        return y0_2.a;
    }
}
