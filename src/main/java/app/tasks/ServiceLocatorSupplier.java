/*
 * Resolves dependencies for the local browsing fragment from its Koin scope, one type per kind: 0
 * ServiceHolder, 1 ValueHolder, 2 MediaService, 3 AppDatabase, 4 TmdbScraper, and any other kind
 * ImageCache. Each invoke is a scope lookup with no qualifier and no parameters, so the result is
 * the unqualified definition of that type.
 */
package app.tasks;

import app.datasource.ServiceHolder;
import app.media3.ImageCache;
import app.playback.ValueHolder;
import app.providers.MediaService;
import app.scraper.TmdbScraper;

import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.ui.browsing.LocalBrowseFragment;

public final class ServiceLocatorSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Values above 4, and negative values, fall to the default branch and return the ImageCache.
     */
    public final int kind;

    public final LocalBrowseFragment fragment;

    public ServiceLocatorSupplier(LocalBrowseFragment localBrowseFragment, int i) {
        this.kind = i;
        this.fragment = localBrowseFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The two null arguments are the qualifier and the parameters; passing none
                // selects the unqualified definition.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ServiceHolder.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ValueHolder.class), null, null);
            case 2:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MediaService.class), null, null);
            case 3:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
            case 4:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TmdbScraper.class), null, null);
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageCache.class), null, null);
        }
    }
}
