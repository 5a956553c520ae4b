package leanback.sync;

import app.media5.ImageUrls;
import app.media.sync.CollectionTypeFilter;
import app.settings2.ConfigService;
import app.socket.ApiSession;

import com.garretec.tv.integration.LeanbackChannelWorker;

/**
 * Lazily resolves one dependency for the worker, chosen by kind: 0 gives ApiSession, 1 gives
 * ConfigService, 2 gives CollectionTypeFilter, and any other value, negatives included, gives
 * ImageUrls.
 */
public final class LeanbackDependencyProvider implements uj.a_2 {
    public final int kind;
    public final LeanbackChannelWorker worker;

    public LeanbackDependencyProvider(LeanbackChannelWorker leanbackChannelWorker, int i) {
        this.kind = i;
        this.worker = leanbackChannelWorker;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0: {
                LeanbackChannelWorker leanbackChannelWorker = this.worker;
                // Uses the worker's own c() when it is a wv.b_2; otherwise it falls back to the
                // shared h_2.D() lookup. The other cases repeat this choice.
                return ((Object) leanbackChannelWorker instanceof wv.b_2 ? ((wv.b_2) (Object) leanbackChannelWorker).c()
                        : android.support.v4.media.session.h_2.D().c.d).a(vj.e0_2.a.b(ApiSession.class), null, null);
            }
            case 1: {
                LeanbackChannelWorker leanbackChannelWorker2 = this.worker;
                return ((Object) leanbackChannelWorker2 instanceof wv.b_2 ? ((wv.b_2) (Object) leanbackChannelWorker2).c()
                        : android.support.v4.media.session.h_2.D().c.d).a(vj.e0_2.a.b(ConfigService.class), null, null);
            }
            case 2: {
                LeanbackChannelWorker leanbackChannelWorker3 = this.worker;
                return ((Object) leanbackChannelWorker3 instanceof wv.b_2 ? ((wv.b_2) (Object) leanbackChannelWorker3).c()
                        : android.support.v4.media.session.h_2.D().c.d).a(vj.e0_2.a.b(CollectionTypeFilter.class), null, null);
            }
            // This branch catches every kind above 2, so adding a new dependency needs a new case
            // before it.
            default: {
                LeanbackChannelWorker leanbackChannelWorker4 = this.worker;
                return ((Object) leanbackChannelWorker4 instanceof wv.b_2 ? ((wv.b_2) (Object) leanbackChannelWorker4).c()
                        : android.support.v4.media.session.h_2.D().c.d).a(vj.e0_2.a.b(ImageUrls.class), null, null);
            }
        }
    }
}
