package app.detail;

import app.settings.ComposableSlotsLambda;

import app.compose.runtime.m3_2;

import y1.z0_2;
import kotlin.jvm.internal.Intrinsics;

/** Clickable composable with four content slots. */
public abstract class AlphaPickerKt {
    public static final void alphaPicker(k1.e_2 content, k1.e_2 slotA, k1.e_2 slotB, k1.e_2 slotC, uj.a_2 onClick, r1.t_2 modifier, c0.o_2 interactionSource, z0_2 shape, b1.v_2 composer, int changed) {
        int shapeDirty;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        b1.a0_2 restartComposer = composer.s(-1798557136);
        // Only shape is checked for change here. Bit 23 (8388608) is or-ed in when it changed and
        // bit 22 (4194304) when it did not.
        if (restartComposer.O(shape)) {
            shapeDirty = 8388608;
        } else {
            shapeDirty = 4194304;
        }
        int dirty = changed | shapeDirty;
        if (restartComposer.G(dirty & 1, (dirty & 4793491) != 4793490)) {
            kotlin.reflect.c0_2.a(onClick, modifier, false, shape, null, interactionSource, k1.f_2.e(-1519711554, new ComposableSlotsLambda(content, slotA, slotB, slotC, 3), restartComposer), restartComposer, ((dirty >> 9) & 57344) | 0xd80036, 44);
        } else {
            restartComposer.z();
        }
        // When a scope is returned, an AlphaPickerLambda for case 0 is stored on it. That lambda
        // calls alphaPicker again with the same arguments.
        m3_2 scope = restartComposer.Z();
        if (scope != null) {
            scope.d = new AlphaPickerLambda(content, slotA, slotB, slotC, onClick, modifier, interactionSource, shape, changed);
        }
    }
}
