/*
 * Holds one static composition local whose default value comes from a kind-1 DependencyFactory,
 * which yields null.
 */
package app.compose;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ProviderHolderOne {

    public static final StaticProvidableCompositionLocal PROVIDER;

    static {
        DependencyFactory dependencyFactory = new DependencyFactory(1);
        PROVIDER = new StaticProvidableCompositionLocal(dependencyFactory);
    }
}
