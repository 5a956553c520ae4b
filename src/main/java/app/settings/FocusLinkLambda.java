/*
 * Sets the focus links for one item in a horizontal row: whether it can focus, plus its up, left,
 * right and down targets. Left and right point to neighbouring entries in items, up always goes to
 * the default target, and down picks every second element of neighbors.
 */
package app.settings;

import kotlin.enums.EnumEntries;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusProperties;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FocusLinkLambda implements Function1 {
    public final boolean canFocus;
    public final int index;
    public final List items;
    public final EnumEntries focusTarget;
    public final List neighbors;

    public FocusLinkLambda(boolean canFocus, int index, List items, EnumEntries entries, List neighbors) {
        this.canFocus = canFocus;
        this.index = index;
        this.items = items;
        this.focusTarget = entries;
        this.neighbors = neighbors;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        FocusProperties scope = (FocusProperties) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$focusProperties");
        scope.setCanFocus(this.canFocus);
        FocusRequester defaultTarget = FocusRequester.Companion.getDefault();
        scope.setUp(defaultTarget);
        int i = this.index;
        List list = this.items;
        // The first item (index 0) gets no explicit left target.
        if (i > 0) {
            scope.setLeft((FocusRequester) list.get(i - 1));
        }
        // The last position is measured against focusTarget's entries, not items, so items needs
        // at least as many elements as there are entries. For example, with 3 entries, index 2
        // gets the default as its right target.
        scope.setRight(i < CollectionsKt.getLastIndex(this.focusTarget) ? (FocusRequester) list.get(i + 1) : defaultTarget);
        // Down uses index*2, e.g. index 2 → neighbors[4], so neighbors must hold at least
        // 2*index+1 elements.
        scope.setDown((FocusRequester) this.neighbors.get(i * 2));
        return Unit.INSTANCE;
    }
}
