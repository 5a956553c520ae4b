package app.compose;

import app.compose.runtime.ProviderWrapper;

public abstract class ProviderHolderZero {

    /**
     * Wraps the kind 0 factory and is built once, when the class initialises.
     */
    public static final ProviderWrapper PROVIDER;

    static {
        DependencyFactory dependencyFactory = new DependencyFactory(0);
        PROVIDER = new ProviderWrapper(dependencyFactory);
    }
}
