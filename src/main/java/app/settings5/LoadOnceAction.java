/*
 * Guard around launching a LoadJob. If isLoading is false, it sets isLoading to true, resets the
 * session store and launches a job on the task scope. The job receives the API, cache, mapper,
 * context and the isLoading, isRefreshing and hasLoaded values. While isLoading stays true,
 * further invocations do nothing.
 */
package app.settings5;

import android.content.Context;

import common.NoValue;

import coroutines.Launcher;
import coroutines.TaskScope;

import lambdas.Lambda0;

import library.LibraryApi;
import library.LibraryCache;
import library.LoadJob;
import library.SessionStore;

import mapping.ItemMapper;

import runtime.MutableValue;

/**
 * Starts the load job unless one is already running.
 */
public final class LoadOnceAction implements Lambda0 {

    public final SessionStore sessionStore;
    public final TaskScope scope;
    public final MutableValue isLoading;
    public final LibraryApi api;
    public final LibraryCache cache;
    public final MutableValue isRefreshing;
    public final ItemMapper mapper;
    public final MutableValue hasLoaded;
    public final Context context;

    public LoadOnceAction(SessionStore sessionStore, TaskScope scope, MutableValue isLoading, LibraryApi api, LibraryCache cache, MutableValue isRefreshing, ItemMapper mapper, MutableValue hasLoaded, Context context) {
        this.sessionStore = sessionStore;
        this.scope = scope;
        this.isLoading = isLoading;
        this.api = api;
        this.cache = cache;
        this.isRefreshing = isRefreshing;
        this.mapper = mapper;
        this.hasLoaded = hasLoaded;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The flag is set before launching, so a second call made before the job starts returns at
        // once; the job is handed isLoading, and nothing here sets it back to false.
        if (!((Boolean) isLoading.getValue()).booleanValue()) {
            isLoading.setValue(Boolean.TRUE);
            sessionStore.reset();
            LoadJob job = new LoadJob(api, cache, isRefreshing, mapper, isLoading, hasLoaded, sessionStore, context, null);
            Launcher.launch(scope, null, null, job, 3);
        }
        return NoValue.INSTANCE;
    }

}
