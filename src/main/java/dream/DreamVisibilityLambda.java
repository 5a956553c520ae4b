/*
 * Restart callback for showToggle: the runtime calls it with a Composer, and showToggle runs again
 * with the stored visible and flags.
 */
package dream;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DreamVisibilityLambda implements Function2 {
    public final boolean visible;
    public final int flags;

    public DreamVisibilityLambda(int i, boolean z) {
        this.visible = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DreamScreen.showToggle(this.visible, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
