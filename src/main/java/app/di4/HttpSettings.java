/*
 * Builds one Koin module when the class loads, fills it through ModuleDefinitions id 4, and
 * exposes it as settings.
 */
package app.di4;

import app.di3.ModuleDefinitions;

import org.koin.core.module.Module;

public abstract class HttpSettings {
    public static final Module settings;

    static {
        ModuleDefinitions initializer = new ModuleDefinitions(4);
        Module module = new Module();
        initializer.invoke(module);
        settings = module;
    }
}
