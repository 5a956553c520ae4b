package app.di;

import app.marker.KoinModule;
import app.module2.KoinModuleFactory;

public abstract class ConfigHolder {
    public static final KoinModule defaults;

    public static final KoinModule getDefaults() {
        return defaults;
    }

    static {
        // Runs once, on first use of the class. getDefaults always returns this same module.
        KoinModuleFactory factory = new KoinModuleFactory(19);
        KoinModule module = new KoinModule();
        factory.invoke(module);
        defaults = module;
    }
}
