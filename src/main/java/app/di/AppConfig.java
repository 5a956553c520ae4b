/*
 * Creates one module object when the class loads, fills it by running the factory block on it, and
 * publishes it as config.
 */
package app.di;

import app.module2.KoinModuleFactory;

public abstract class AppConfig {
    public static final dw.c_2 config;

    static {
        KoinModuleFactory configBuilder = new KoinModuleFactory(18);
        dw.c_2 koinModule = new dw.c_2();
        configBuilder.invoke(koinModule);
        config = koinModule;
    }
}
