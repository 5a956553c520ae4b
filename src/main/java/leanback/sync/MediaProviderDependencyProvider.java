package leanback.sync;

import app.media5.ImageUrls;
import app.socket.ApiSession;

import com.garretec.tv.integration.MediaContentProvider;

/**
 * Lazily resolves one dependency for the provider: kind 0 gives ApiSession, and every other value
 * gives ImageUrls.
 */
public final class MediaProviderDependencyProvider implements uj.a_2 {
    public final int kind;
    public final MediaContentProvider provider;

    public MediaProviderDependencyProvider(MediaContentProvider mediaContentProvider, int i) {
        this.kind = i;
        this.provider = mediaContentProvider;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0: {
                MediaContentProvider mediaContentProvider = this.provider;
                // Resolves from the provider's own c() when it is a wv.b_2, and from the shared
                // h_2.D() lookup otherwise.
                return ((Object) mediaContentProvider instanceof wv.b_2 ? ((wv.b_2) (Object) mediaContentProvider).c()
                        : android.support.v4.media.session.h_2.D().c.d).a(vj.e0_2.a.b(ApiSession.class), null, null);
            }
            default: {
                MediaContentProvider mediaContentProvider2 = this.provider;
                return ((Object) mediaContentProvider2 instanceof wv.b_2 ? ((wv.b_2) (Object) mediaContentProvider2).c()
                        : android.support.v4.media.session.h_2.D().c.d).a(vj.e0_2.a.b(ImageUrls.class), null, null);
            }
        }
    }
}
