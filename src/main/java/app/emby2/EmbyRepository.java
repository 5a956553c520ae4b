package app.emby2;

import app.di.ServerSessionFactory;
import app.media.sync.CredentialStore;
import app.media.sync.MediaSourceStore;
import app.media.util.MediaUtilsKt;
import app.player.events.SwitchLambda;
import json.Json2;

public final class EmbyRepository {
    public final MediaSourceStore sourceStore;
    public final CredentialStore itemStore;
    public final ServerSessionFactory mediaCache;
    public final Json2 lazyClient;

    public EmbyRepository(MediaSourceStore mediaSourceStore, CredentialStore credentialStore, ServerSessionFactory serverSessionFactory) {
        this.sourceStore = mediaSourceStore;
        this.itemStore = credentialStore;
        this.mediaCache = serverSessionFactory;
        // Each repository builds its own JSON config, using a different SwitchLambda selector from
        // the shared one in EmbyDefaults.
        this.lazyClient = MediaUtilsKt.buildJsonConfig(new SwitchLambda(5));
    }
}
