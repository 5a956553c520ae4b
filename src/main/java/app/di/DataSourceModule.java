/*
 * Exposes a Koin module created once, when the class is first loaded, by invoking a
 * KoinModuleFactory constructed with the argument 23 on an empty Module.
 */
package app.di;

import app.module2.KoinModuleFactory;

public abstract class DataSourceModule {
    public static final org.koin.core.module.Module module;

    static {
        KoinModuleFactory definitions = new KoinModuleFactory(23);
        org.koin.core.module.Module created = new org.koin.core.module.Module();
        definitions.invoke(created);
        module = created;
    }
}
