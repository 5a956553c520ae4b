/*
 * Builds the Koin module once, in the static initializer: a new Module is passed to the invoke of
 * a KoinModuleFactory built with 18, then exposed as module.
 */
package app.di;

import app.module2.KoinModuleFactory;

import org.koin.core.module.Module;

/**
 * System services (UiModeManager, AudioManager) and WorkManager.
 */
public abstract class SpeechModule {
    public static final Module module;

    static {
        KoinModuleFactory moduleFactory = new KoinModuleFactory(18);
        Module koinModule = new Module();
        moduleFactory.invoke(koinModule);
        module = koinModule;
    }
}
