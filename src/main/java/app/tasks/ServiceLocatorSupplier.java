package app.tasks;

import app.datasource.ServiceHolder;
import app.media3.ImageCache;
import app.playback.ValueHolder;
import app.providers.MediaService;
import app.scraper.TmdbScraper;

import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.ui.browsing.LocalBrowseFragment;

/**
 * kind picks the dependency resolved for the fragment: 0 ServiceHolder, 1 ValueHolder, 2
 * MediaService, 3 AppDatabase, 4 TmdbScraper.
 */
public final class ServiceLocatorSupplier implements tj.a_2 {
    public final int kind;

    public final LocalBrowseFragment fragment;

    public ServiceLocatorSupplier(LocalBrowseFragment localBrowseFragment, int i) {
        this.kind = i;
        this.fragment = localBrowseFragment;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(ServiceHolder.class), null, null);
            case 1:
                return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(ValueHolder.class), null, null);
            case 2:
                return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(MediaService.class), null, null);
            case 3:
                return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(AppDatabase.class), null, null);
            case 4:
                return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(TmdbScraper.class), null, null);
            // Any kind outside 0 to 4 resolves ImageCache rather than failing.
            default:
                return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(ImageCache.class), null, null);
        }
    }
}
