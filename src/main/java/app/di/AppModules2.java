package app.di;

import modules.ModuleDefinitions;

/**
 * Holds one module, built once during class initialization and never reassigned.
 */
public abstract class AppModules2 {
    public static final dw.c_2 module;

    static {
        // The module is filled in by the definition lambda at index 21.
        ModuleDefinitions declarations = new ModuleDefinitions(21);
        dw.c_2 createModule = new dw.c_2();
        declarations.invoke(createModule);
        module = createModule;
    }
}
