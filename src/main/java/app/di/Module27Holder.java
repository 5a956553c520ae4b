/*
 * Builds one KoinModule at class load by applying KoinModuleFactory kind 27 to it, then publishes
 * it.
 */
package app.di;

import app.marker.KoinModule;
import app.module2.KoinModuleFactory;

public abstract class Module27Holder {
    public static final KoinModule module;

    static {
        KoinModuleFactory factory = new KoinModuleFactory(27);
        KoinModule koinModule = new KoinModule();
        factory.invoke(koinModule);
        module = koinModule;
    }
}
