package app.module;

import kotlin.Unit;

import androidx.lifecycle.x_2;
import androidx.work.impl.z_2;

import app.common.SelectionLists;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Mode 0 forwards to ToolbarRow, mode 1 to the stored lambda, mode 2 to z_2.a, and any other mode
 * to SelectionList. What each field holds depends on the mode.
 */
public final class MultiComposable implements Function2 {
    public final int flags;
    public final Object first;
    public final Object fourth;
    public final int mode;
    public final Object second;
    public final Object third;

    /**
     * This is the general constructor. Mode 1 has its own constructor, which stores the lambda in
     * fourth.
     */
    public MultiComposable(Object first, Object second, Object third, Object fourth, int flags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                t_2 modifier = (t_2) this.first;
                Function2 function2 = (Function2) this.second;
                Function2 function22 = (Function2) this.third;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.fourth;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Screens.showLayout(modifier, function2, function22, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                androidx.compose.runtime.internal.ComposableLambda lambda = (androidx.compose.runtime.internal.ComposableLambda) this.fourth;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // the force-recompose bit is set after the flags are updated
                lambda.f(this.first, this.second, this.third, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                z_2.a((Boolean) this.first, this.second, (x_2) this.third, (kotlin.jvm.functions.Function1) this.fourth, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // The casts fix the types for this mode, and first must be an ArrayList, not just
                // any List.
                SelectionLists.SelectionList((ArrayList) this.first, (List) this.second, (Set) this.third, (Set) this.fourth, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return a1_2.a;
    }

    public MultiComposable(androidx.compose.runtime.internal.ComposableLambda lambda, Object first, Object second, Object third, int flags) {
        this.mode = 1;
        this.fourth = lambda;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }
}
