package leanback.sync;

import app.media5.ImageUrls;
import org.jellyfin.sdk.api.client.ApiClient;

import com.garretec.tv.integration.MediaContentProvider;

/**
 * Lazily resolves one dependency for the provider: kind 0 gives ApiClient, and every other value
 * gives ImageUrls.
 */
public final class MediaProviderDependencyProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MediaContentProvider provider;

    public MediaProviderDependencyProvider(MediaContentProvider mediaContentProvider, int i) {
        this.kind = i;
        this.provider = mediaContentProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MediaContentProvider mediaContentProvider = this.provider;
                // Resolves from the provider's own scope when it is a KoinScopeComponent, and from the shared
                // root scope lookup otherwise.
                return ((Object) mediaContentProvider instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) mediaContentProvider).getScope()
                        : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
            }
            default: {
                MediaContentProvider mediaContentProvider2 = this.provider;
                return ((Object) mediaContentProvider2 instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) mediaContentProvider2).getScope()
                        : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageUrls.class), null, null);
            }
        }
    }
}
