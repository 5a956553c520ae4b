package app.di;

import app.module2.KoinModuleFactory;

import org.koin.core.module.Module;

/**
 * Playback: player helpers, the launcher, the playback OkHttp client and the media data sources.
 */
public abstract class PlayerModule {
    public static final Module module;

    static {
        // The module is filled once, when the class loads, before it is published.
        KoinModuleFactory moduleFactory = new KoinModuleFactory(24);
        Module koinModule = new Module();
        moduleFactory.invoke(koinModule);
        module = koinModule;
    }
}
