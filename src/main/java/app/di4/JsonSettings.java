/*
 * Builds one Koin module when the class loads and fills it through ModuleDefinitions id 3;
 * settings and getSettings() both return that instance.
 */
package app.di4;

import app.di3.ModuleDefinitions;

import org.koin.core.module.Module;

public abstract class JsonSettings {
    public static final Module settings;

    static {
        ModuleDefinitions initializer = new ModuleDefinitions(3);
        Module module = new Module();
        initializer.invoke(module);
        settings = module;
    }

    public static final Module getSettings() {
        return settings;
    }
}
