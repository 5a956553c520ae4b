/*
 * Composition local for a transition spec, defaulting to DefaultProviders(22), with structural
 * equality deciding when a new value counts as changed.
 */
package app.ui;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.settings.DefaultProviders;

public abstract class TransitionSpecs {
    public static final ProvidableCompositionLocal transitionSpec = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new DefaultProviders(22));
}
