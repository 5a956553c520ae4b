/*
 * Restart lambda that calls j_2.b again with the eight values it captured when the composable last
 * ran.
 */
package androidx.compose.foundation.text.selection;

import base.UnitValue;
import bidi.ResolvedDirection;
import callables.TwoArgFunction;
import modifiers.ModifierChain;
import runtime.CompositionWriter;
import runtime.RuntimeOps;

public final class d_2 implements TwoArgFunction {
    public final p_2 i;
    public final boolean z;
    public final ResolvedDirection A;
    public final boolean B;
    public final long C;
    public final float D;
    public final ModifierChain E;
    public final int F;

    public d_2(p_2 content, boolean enabled, ResolvedDirection direction, boolean showToolbar, long anchorOffset,
            float touchSlop, ModifierChain modifier, int changed) {
        this.i = content;
        this.z = enabled;
        A = direction;
        B = showToolbar;
        C = anchorOffset;
        D = touchSlop;
        E = modifier;
        F = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed value is only cast; the flags passed on come from the captured F.
        CompositionWriter composer = (CompositionWriter) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured flags before handing them to updateChangedFlags.
        int flags = RuntimeOps.updateChangedFlags(F | 1);
        j_2.b(i, z, A, B, C, D, E, composer, flags);
        return UnitValue.INSTANCE;
    }
}
