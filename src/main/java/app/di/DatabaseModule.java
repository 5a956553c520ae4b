package app.di;

import app.di4.AppModules;

import org.koin.core.module.Module;

/**
 * The application module: the database and its DAOs, repositories, scrapers, view models and
 * API clients (built in AppModules, which also includes the core module).
 */
public abstract class DatabaseModule {
    public static final Module module = AppModules.appModule;
}
