/*
 * Builds one Koin Module in the static initializer by applying KoinModuleFactory(19) to a fresh
 * Module, and exposes it through getDefaults.
 */
package app.di;

import org.koin.core.module.Module;
import app.module2.KoinModuleFactory;

public abstract class ConfigHolder {
    public static final Module defaults;

    public static final Module getDefaults() {
        return defaults;
    }

    static {
        KoinModuleFactory factory = new KoinModuleFactory(19);
        Module module = new Module();
        factory.invoke(module);
        defaults = module;
    }
}
