/*
 * Focus-properties callback for the entry at index in a list of entries. It applies focusable,
 * then hands the receiver the previous and next elements of focusIds and one element of
 * requesters, using w1.d0_2.c where no next element is taken.
 */
package app.settings5;

import java.util.List;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

public final class FocusOrderLinker implements tj.l_2 {
    public final boolean focusable;
    public final int index;
    public final List focusIds;
    public final ij.a_2 order;
    public final List requesters;

    public FocusOrderLinker(boolean focusable, int index, List focusIds, ij.b_2 order, List requesters) {
        this.focusable = focusable;
        this.index = index;
        this.focusIds = focusIds;
        this.order = order;
        this.requesters = requesters;
    }

    @Override
    public final Object invoke(Object obj) {
        w1.v_2 scope = (w1.v_2) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$focusProperties");
        scope.g(this.focusable);
        w1.d0_2 fallback = w1.d0_2.c;
        scope.d(fallback);
        int position = this.index;
        List list = this.focusIds;
        // Links to the neighbouring entries; the last one falls back to the default requester
        if (position > 0) {
            scope.e((w1.d0_2) list.get(position - 1));
        }
        // The next element is read only while index is below e0_2.l(order), and only then must
        // focusIds hold an element at index + 1.
        scope.f(position < kotlin.collections.e0_2.l(this.order) ? (w1.d0_2) list.get(position + 1) : fallback);
        // requesters holds two entries per index, and the even one is used: index 3 reads element
        // 6, so the list needs at least 2 * index + 1 elements.
        scope.c((w1.d0_2) this.requesters.get(position * 2));
        return y0_2.a;
    }
}
