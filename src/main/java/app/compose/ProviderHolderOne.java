package app.compose;

import app.compose.runtime.ProviderWrapper;

public abstract class ProviderHolderOne {

    /**
     * Wraps the kind 1 factory and is built once, when the class initialises.
     */
    public static final ProviderWrapper PROVIDER;

    static {
        DependencyFactory dependencyFactory = new DependencyFactory(1);
        PROVIDER = new ProviderWrapper(dependencyFactory);
    }
}
