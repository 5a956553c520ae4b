/*
 * Replays a Screens.showLayout call as a two-argument composable callback. The stored objects are
 * cast to a Modifier, two Function2 values and a ComposableLambda, and are passed with the
 * Composer given at call time. Only one flags value is kept, and its lowest bit is set before
 * updateChangedFlags.
 */
package app.module;

import kotlin.Unit;

import androidx.compose.ui.Modifier;


import androidx.compose.runtime.Composer;



import kotlin.jvm.functions.Function2;

public final class MultiComposable implements Function2 {
    public final int flags;
    public final Object first;
    public final Object fourth;
    public final int mode;
    public final Object second;
    public final Object third;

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
        // default shares case 0, so every mode value renders the same layout. A stored object of
        // the wrong type fails here with a ClassCastException.
        switch (this.mode) {
            default:
            case 0:
                Modifier modifier = (Modifier) this.first;
                Function2 function2 = (Function2) this.second;
                Function2 function22 = (Function2) this.third;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.fourth;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Screens.showLayout(modifier, function2, function22, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

}
