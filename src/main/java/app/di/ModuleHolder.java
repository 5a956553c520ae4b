/*
 * Builds one module once, in the static initializer, by running KoinModuleFactory(25) on a new
 * dw.c_2 and publishing it as module.
 */
package app.di;

import app.module2.KoinModuleFactory;

public abstract class ModuleHolder {
    public static final dw.c_2 module;

    static {
        KoinModuleFactory koinModuleFactory = new KoinModuleFactory(25);
        dw.c_2 koinModule = new dw.c_2();
        koinModuleFactory.invoke(koinModule);
        module = koinModule;
    }
}
