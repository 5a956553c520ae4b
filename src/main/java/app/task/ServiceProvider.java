/*
 * Lazily resolves dependencies from the Koin scope of a LocalBrowseFragment, one Function0 per
 * dependency type, selected by id. Ids 0 to 4 return the settings holder, settings store, grid
 * item launcher, database and scraper in that order, and any other id returns the image cache.
 * Each invoke performs a new lookup, so whether the same instance comes back depends on how that
 * type is declared in Koin.
 */
package app.task;

import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.ui.browsing.LocalBrowseFragment;

import app.profile.SettingsHolder;
import app.playback.SettingsStore;
import app.di.factories.GridItemLauncher;
import app.scrape.CloudScraper;
import app.media5.ImageCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ServiceProvider implements Function0 {
    public final int id;
    public final LocalBrowseFragment fragment;

    public ServiceProvider(LocalBrowseFragment localBrowseFragment, int i) {
        this.id = i;
        this.fragment = localBrowseFragment;
    }

    @Override
    public final Object invoke() {
        // The two null arguments mean no qualifier and no parameters for the lookup.
        switch (this.id) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(SettingsHolder.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
            case 2:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(GridItemLauncher.class), null, null);
            case 3:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
            case 4:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(CloudScraper.class), null, null);
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(ImageCache.class), null, null);
        }
    }
}
