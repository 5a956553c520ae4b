package app.ui.button;

import app.api.requests.ServiceDefaultsSupplier;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SectionLocals {
    // Boolean composition local read by HeadingSection to pick its padding and caption style.
    public static final ProvidableCompositionLocal compactLocal;

    static {
        // The default value comes from ServiceDefaultsSupplier with selector 29.
        ServiceDefaultsSupplier sharedLambda = new ServiceDefaultsSupplier(29);
        compactLocal = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), sharedLambda);
    }
}
