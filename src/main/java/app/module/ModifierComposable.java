/*
 * Holds a Modifier and two flag values and, when invoked with a Composer and a changed number,
 * renders Screens.showClock. flags gets its lowest bit set through updateChangedFlags, flags2
 * passes through unchanged, and the number argument is only cast.
 */
package app.module;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ModifierComposable implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final int flags2;

    public ModifierComposable(Modifier modifier, int flags, int flags2) {
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Screens.showClock(this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags2);
        return Unit.INSTANCE;
    }
}
