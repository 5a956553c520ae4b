package app.di;

import app.module2.KoinModuleFactory;

public abstract class DataSourceModule {
    public static final dw.c_2 module;

    static {
        // Built once when the class initialises and shared by every reference to module.
        KoinModuleFactory definitions = new KoinModuleFactory(23);
        dw.c_2 created = new dw.c_2();
        definitions.invoke(created);
        module = created;
    }
}
