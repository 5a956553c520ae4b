package app.di;

import app.module2.KoinModuleFactory;

import org.koin.core.module.Module;

/**
 * Subtitle appearance settings.
 */
public abstract class ScraperModule {
    public static final Module module;

    static {
        // The module is filled once, when the class loads, before it is published.
        KoinModuleFactory moduleFactory = new KoinModuleFactory(27);
        Module koinModule = new Module();
        moduleFactory.invoke(koinModule);
        module = koinModule;
    }
}
