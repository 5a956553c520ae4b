/*
 * Stores the arguments of a Screens.showScaffold call and replays them when invoked as a
 * two-argument callback with a Composer and a changed-bits number. The first, second and third
 * objects are cast to a Modifier and two Function2 values, and the extra lambda and both flag
 * values are forwarded with them. Any mode value reaches the same branch, and the call always
 * returns Unit.
 */
package app.module;

import kotlin.Unit;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function2;

public final class DelegatingComposable implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final androidx.compose.runtime.internal.ComposableLambda extra;
    public final int flags;
    public final int flags2;

    public DelegatingComposable(Object first, Object second, Object third, androidx.compose.runtime.internal.ComposableLambda extra, int flags, int flags2, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.extra = extra;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // default sits on top of case 0, so an unknown mode behaves exactly like 0.
        switch (this.mode) {
            default:
            case 0:
                Modifier modifier = (Modifier) this.first;
                Function2 function2 = (Function2) this.second;
                Function2 function22 = (Function2) this.third;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // "flags | 1" sets the lowest bit before updateChangedFlags, so flags 6 becomes 7, for
                // example. flags2 is passed through unchanged, and obj2 is cast only to check its
                // type.
                Screens.showScaffold(modifier, function2, function22, this.extra, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
