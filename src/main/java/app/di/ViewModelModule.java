package app.di;

import app.module2.KoinModuleFactory;

import org.koin.core.module.Module;

/**
 * SMB connections and scanning, the data source factory and the focus host.
 */
public abstract class ViewModelModule {
    public static final Module module;

    static {
        // The module is filled once, when the class loads, before it is published.
        KoinModuleFactory moduleFactory = new KoinModuleFactory(26);
        Module koinModule = new Module();
        moduleFactory.invoke(koinModule);
        module = koinModule;
    }
}
