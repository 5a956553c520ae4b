/*
 * Holds a composition local whose default is computed on read by DispatchFunction(19) when no
 * provider supplies a value.
 */
package app.ui;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.mapping.DispatchFunction;

public abstract class AnimationSpecs {
    public static final ProvidableCompositionLocal defaultSpec = androidx.compose.runtime.CompositionLocalKt.compositionLocalWithComputedDefaultOf(new DispatchFunction(19));
}
