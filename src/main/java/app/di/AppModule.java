package app.di;

import app.module2.KoinModuleFactory;

public abstract class AppModule {
    public static final dw.c_2 module;

    static {
        // The module is filled once, when the class loads, before it is published.
        KoinModuleFactory moduleFactory = new KoinModuleFactory(20);
        dw.c_2 koinModule = new dw.c_2();
        moduleFactory.invoke(koinModule);
        module = koinModule;
    }
}
