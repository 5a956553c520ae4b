/*
 * A supplier that, on each invoke, asks a lookup object for an instance of the class chosen by
 * kind: 0 gives ItemImages, 1 ApiClient, 2 AnalyticsTracker, 3 MediaDao, and any other value
 * TmdbScraper. The lookup object is the presenter's c() when the presenter is a vv.b_2, and
 * otherwise one reached through rb.a_2.y().
 */
package app.home;

import analytics.AnalyticsTracker;
import app.media3.ItemImages;
import app.scraper.TmdbScraper;
import com.garretec.tv.data.database.dao.MediaDao;
import org.jellyfin.sdk.api.client.ApiClient;

public final class ServiceProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Kind selector; any value outside 0 to 3, negative ones included, falls through to
     * TmdbScraper.
     */
    public final int t_first;
    public final DetailPresenter t_second;

    public ServiceProvider(DetailPresenter presenter, int kind) {
        this.t_first = kind;
        this.t_second = presenter;
    }

    @Override
    public final Object invoke() {
        DetailPresenter presenter = this.t_second;
        switch (this.t_first) {
            case 0:
                // Every branch makes the same choice of lookup object and passes two nulls; only
                // the requested class differs.
                return ((Object) presenter instanceof vv.b_2 ? ((vv.b_2) (Object) presenter).c() : rb.a_2.y().c.d)
                        .a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemImages.class), null, null);
            case 1:
                return ((Object) presenter instanceof vv.b_2 ? ((vv.b_2) (Object) presenter).c() : rb.a_2.y().c.d)
                        .a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
            case 2:
                return ((Object) presenter instanceof vv.b_2 ? ((vv.b_2) (Object) presenter).c() : rb.a_2.y().c.d)
                        .a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
            case 3:
                return ((Object) presenter instanceof vv.b_2 ? ((vv.b_2) (Object) presenter).c() : rb.a_2.y().c.d)
                        .a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MediaDao.class), null, null);
            default:
                return ((Object) presenter instanceof vv.b_2 ? ((vv.b_2) (Object) presenter).c() : rb.a_2.y().c.d)
                        .a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TmdbScraper.class), null, null);
        }
    }
}
