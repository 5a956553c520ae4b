package app.di4;

import app.di3.ModuleDefinitions;

/**
 * Holds the module filled from definition block 5 once class initialisation finishes.
 */
public abstract class AppModules2 {
    public static final cw.c_2 modules;

    static {
        // The module is filled in by the definition block before it is published.
        ModuleDefinitions moduleDefinitions = new ModuleDefinitions(5);
        cw.c_2 module = new cw.c_2();
        moduleDefinitions.invoke(module);
        modules = module;
    }
}
