package app.settings;

import app.focus.FocusTarget;
import app.focus.PresetEnumEntries;
import app.compose.ui.BoxModifierScope;
import app.compose.ui.FocusPropertiesScope;
import kotlin.jvm.functions.Function1;
import app.util.CollectionUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FocusLinkLambda implements Function1 {
    public final boolean canFocus;
    public final int index;
    public final List items;
    public final FocusTarget focusTarget;
    public final List neighbors;

    public FocusLinkLambda(boolean canFocus, int index, List items, PresetEnumEntries entries, List neighbors) {
        this.canFocus = canFocus;
        this.index = index;
        this.items = items;
        this.focusTarget = entries;
        this.neighbors = neighbors;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        FocusPropertiesScope scope = (FocusPropertiesScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$focusProperties");
        scope.setCanFocus(this.canFocus);
        BoxModifierScope defaultTarget = BoxModifierScope.DEFAULT;
        scope.setDefault(defaultTarget);
        int i = this.index;
        List list = this.items;
        if (i > 0) {
            scope.setPrevious((BoxModifierScope) list.get(i - 1));
        }
        // The bound comes from focusTarget's last index, not from items, so items needs at least
        // that many entries. The last row falls back to DEFAULT.
        scope.setNext(i < CollectionUtils.lastIndex(this.focusTarget) ? (BoxModifierScope) list.get(i + 1) : defaultTarget);
        // Index 3 reads neighbors[6], so neighbors needs at least 2 × index + 1 entries.
        scope.setDown((BoxModifierScope) this.neighbors.get(i * 2));
        return Unit.INSTANCE;
    }
}
