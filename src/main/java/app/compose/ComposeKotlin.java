package app.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function2;

/**
 * Forms of composable library functions that the decompiled Kotlin of the app can call. That code
 * passes the composer explicitly, from plain lambdas, and Kotlin only lets a @Composable function
 * call another one; the library's own compiled forms (composer and change flags as the last
 * arguments) are reached from Java. The counterpart of {@link ComposeJava}, which serves Java;
 * each method only forwards to the library.
 */
public final class ComposeKotlin {
    private ComposeKotlin() {
    }

    /** RowKt.rowMeasurePolicy: the remembered measure policy of a Row. */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** SpacerKt.Spacer: an empty box of the modifier's size. */
    public static void spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    /** EffectsKt.LaunchedEffect: runs block in the composition's scope, again whenever key changes. */
    public static void launchedEffect(Object key, Function2 block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key, block, composer, changed);
    }
}
