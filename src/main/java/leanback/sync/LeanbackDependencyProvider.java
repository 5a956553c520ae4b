/*
 * A Function0 that resolves a Koin dependency for LeanbackChannelWorker each time invoke is
 * called, with no caching here. Every branch picks the scope the same way and calls Scope.get with
 * the Kotlin class plus null qualifier and parameters, so only the requested type differs between
 * kinds. A type with no definition makes Koin's get throw.
 */
package leanback.sync;

import app.media5.ImageUrls;
import app.media.sync.CollectionTypeFilter;
import app.settings2.ConfigService;
import org.jellyfin.sdk.api.client.ApiClient;

import com.garretec.tv.integration.LeanbackChannelWorker;

/**
 * Lazily resolves one dependency for the worker, chosen by kind: 0 gives ApiClient, 1 gives
 * ConfigService, 2 gives CollectionTypeFilter, and any other value, negatives included, gives
 * ImageUrls.
 */
public final class LeanbackDependencyProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction, so one instance always resolves the same type.
     */
    public final int kind;
    public final LeanbackChannelWorker worker;

    /**
     * Only stores the worker and kind; nothing is looked up until invoke.
     */
    public LeanbackDependencyProvider(LeanbackChannelWorker leanbackChannelWorker, int i) {
        this.kind = i;
        this.worker = leanbackChannelWorker;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The two null arguments to get are the qualifier and the parameters, so the
                // unnamed default definition of the type is returned.
                LeanbackChannelWorker leanbackChannelWorker = this.worker;
                // Uses the worker's own scope when it is a KoinScopeComponent; otherwise it falls back to the
                // root scope lookup. The other cases repeat this choice.
                return ((Object) leanbackChannelWorker instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) leanbackChannelWorker).getScope()
                        : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
            }
            case 1: {
                LeanbackChannelWorker leanbackChannelWorker2 = this.worker;
                // The root-scope fallback goes through GlobalContext, which throws if Koin has not
                // been started.
                return ((Object) leanbackChannelWorker2 instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) leanbackChannelWorker2).getScope()
                        : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfigService.class), null, null);
            }
            case 2: {
                LeanbackChannelWorker leanbackChannelWorker3 = this.worker;
                return ((Object) leanbackChannelWorker3 instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) leanbackChannelWorker3).getScope()
                        : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollectionTypeFilter.class), null, null);
            }
            default: {
                LeanbackChannelWorker leanbackChannelWorker4 = this.worker;
                return ((Object) leanbackChannelWorker4 instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) leanbackChannelWorker4).getScope()
                        : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageUrls.class), null, null);
            }
        }
    }
}
