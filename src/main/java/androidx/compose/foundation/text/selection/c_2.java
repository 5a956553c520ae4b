/*
 * Composable lambda that, when the composer decides to run, provides a value built from the
 * configuration in i to the nested content. It then composes an e_2 holding the offset, the
 * start-handle flag, the modifier and the content. When the changed bits say nothing changed, it
 * skips to the end of its group instead.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.platform.c2_2;
import androidx.compose.ui.platform.u3_2;

import base.UnitValue;
import callables.TwoArgFunction;
import composables.LambdaFactory;
import modifiers.ModifierChain;
import runtime.CompositionWriter;
import runtime.RuntimeOps;

public final class c_2 implements TwoArgFunction {
    public final u3_2 i;
    public final long z;
    public final boolean A;
    public final ModifierChain B;
    public final p_2 C;

    public c_2(u3_2 configuration, long offset, boolean startHandle, ModifierChain modifier, p_2 content) {
        this.i = configuration;
        this.z = offset;
        A = startHandle;
        B = modifier;
        C = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        CompositionWriter composer = (CompositionWriter) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            RuntimeOps.provide(c2_2.s.a(i), LambdaFactory.create(1260045569, new e_2(z, A, B, C), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
