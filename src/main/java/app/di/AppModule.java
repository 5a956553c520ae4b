package app.di;

import app.module2.KoinModuleFactory;

public abstract class AppModule {
    public static final org.koin.core.module.Module module;

    static {
        // The module is filled once, when the class loads, before it is published.
        KoinModuleFactory moduleFactory = new KoinModuleFactory(20);
        org.koin.core.module.Module koinModule = new org.koin.core.module.Module();
        moduleFactory.invoke(koinModule);
        module = koinModule;
    }
}
