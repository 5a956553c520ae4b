/*
 * Groups the media source repository, the credential store and the server source factory, plus a
 * per-instance lazyValue created from ErrorCallback(21).
 */
package app.emby.library;

import app.decoding.AbstractDecoder;
import app.di4.ServerSourceFactory;
import app.remote.CredentialStore;
import app.remote.MediaSourceRepository;
import callbacks.ErrorCallback;
import sync.Mutex;

public final class EmbyCatalogService {
    public final ServerSourceFactory cacheManager;
    /**
     * Despite its name, this field holds the CredentialStore passed as the second constructor
     * argument; cacheManager likewise holds the ServerSourceFactory.
     */
    public final CredentialStore itemRepository;
    public final Mutex lazyValue = AbstractDecoder.lazy(new ErrorCallback(21));
    public final MediaSourceRepository sourceRepository;

    public EmbyCatalogService(MediaSourceRepository mediaSourceRepository, CredentialStore credentialStore, ServerSourceFactory serverSourceFactory) {
        this.sourceRepository = mediaSourceRepository;
        this.itemRepository = credentialStore;
        this.cacheManager = serverSourceFactory;
    }
}
