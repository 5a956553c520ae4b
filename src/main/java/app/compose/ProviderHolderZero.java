/*
 * Holds one static composition local whose default value comes from a kind-0 DependencyFactory,
 * which yields null.
 */
package app.compose;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ProviderHolderZero {

    public static final StaticProvidableCompositionLocal PROVIDER;

    static {
        DependencyFactory dependencyFactory = new DependencyFactory(0);
        PROVIDER = new StaticProvidableCompositionLocal(dependencyFactory);
    }
}
