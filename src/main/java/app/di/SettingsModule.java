/*
 * Builds the Koin module once, in the static initializer: a new Module is passed to the invoke of
 * a KoinModuleFactory built with 25, then stored in the final module field.
 */
package app.di;

import app.module2.KoinModuleFactory;

import org.koin.core.module.Module;

/**
 * Server clients, preferences and the stored AI credentials.
 */
public abstract class SettingsModule {
    public static final Module module;

    static {
        KoinModuleFactory moduleFactory = new KoinModuleFactory(25);
        Module koinModule = new Module();
        moduleFactory.invoke(koinModule);
        module = koinModule;
    }
}
