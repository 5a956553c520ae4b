/*
 * Implements HistoryLoader by wrapping a LookupCoroutine, built from this factory, the page number
 * and the media type, in a MediaFlow. The repository, media source store and credential store are
 * only stored here and are reachable through this factory.
 */
package media.request;

import app.emby2.EmbyRepository;
import app.media.LookupCoroutine;
import app.media.sync.CredentialStore;
import app.media.sync.MediaSourceStore;
import app.media6.HistoryLoader;

import kotlin.jvm.internal.Intrinsics;
import zm.MediaFlow;

public final class MediaRequestFactory implements HistoryLoader {
    public final EmbyRepository httpClient;
    public final MediaSourceStore cacheStore;
    public final CredentialStore config;

    public MediaRequestFactory(EmbyRepository embyRepository, MediaSourceStore mediaSourceStore, CredentialStore credentialStore) {
        this.httpClient = embyRepository;
        this.cacheStore = mediaSourceStore;
        this.config = credentialStore;
    }

    @Override // app.media6.HistoryLoader
    public final MediaFlow loadPage(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "mediaType");
        return new MediaFlow(new LookupCoroutine(this, i, str, null, 3));
    }
}
