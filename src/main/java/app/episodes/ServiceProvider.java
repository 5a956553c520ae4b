/*
 * Resolves a dependency from the fragment's Koin scope, chosen by kind. Kinds 0 to 5 all resolve
 * ApiClient, 6 resolves SegmentSyncSource, and any other value resolves ItemTimestamps. Every call
 * to d() does a new scope lookup, and whether the same instance comes back depends on how the Koin
 * module binds it.
 */
package app.episodes;

import app.items.ItemTimestamps;
import app.media.sync.SegmentSyncSource;
import org.jellyfin.sdk.api.client.ApiClient;

import com.garretec.tv.ui.itemdetail.FullDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ServiceProvider implements Function0 {
    public final int kind;
    public final FullDetailsFragment fragment;

    public ServiceProvider(FullDetailsFragment fullDetailsFragment, int i) {
        this.kind = i;
        this.fragment = fullDetailsFragment;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                // Passing null for the qualifier and the parameters asks Koin for the default
                // binding of the class.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.a.b(ApiClient.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.a.b(ApiClient.class), null, null);
            case 2:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.a.b(ApiClient.class), null, null);
            case 3:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.a.b(ApiClient.class), null, null);
            case 4:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.a.b(ApiClient.class), null, null);
            case 5:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.a.b(ApiClient.class), null, null);
            case 6:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.a.b(SegmentSyncSource.class), null, null);
            // The default branch also catches negative kinds and any kind above 6.
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.a.b(ItemTimestamps.class), null, null);
        }
    }
}
