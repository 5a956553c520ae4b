/*
 * Groups the media source store, the credential store and the server session factory supplied by
 * its creator. It also builds its own Json instance from Json.Default.
 */
package app.emby2;

import app.di.ServerSessionFactory;
import app.media.sync.CredentialStore;
import app.media.sync.MediaSourceStore;
import app.player.events.SwitchLambda;

public final class EmbyRepository {
    public final MediaSourceStore sourceStore;
    public final CredentialStore itemStore;
    public final ServerSessionFactory mediaCache;
    public final kotlinx.serialization.json.Json lazyClient;

    public EmbyRepository(MediaSourceStore mediaSourceStore, CredentialStore credentialStore, ServerSessionFactory serverSessionFactory) {
        this.sourceStore = mediaSourceStore;
        this.itemStore = credentialStore;
        this.mediaCache = serverSessionFactory;
        // Each repository creates its own Json using the SwitchLambda(5) block. EmbyDefaults uses
        // a different block, variant 2.
        this.lazyClient = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, (kotlin.jvm.functions.Function1) new SwitchLambda(5));
    }
}
