/*
 * Builds the Koin module once, in the static initializer: a new Module goes through the invoke of
 * a KoinModuleFactory built with 28 and is then published as module.
 */
package app.di;

import app.module2.KoinModuleFactory;

import org.koin.core.module.Module;

/**
 * Image URLs of items.
 */
public abstract class RepositoryModule {
    public static final Module module;

    static {
        KoinModuleFactory moduleFactory = new KoinModuleFactory(28);
        Module koinModule = new Module();
        moduleFactory.invoke(koinModule);
        module = koinModule;
    }
}
