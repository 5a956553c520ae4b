/*
 * Lazy supplier that resolves a dependency from Koin each time it is invoked: kind 0 yields an
 * ImageUrls, and any other kind yields a ConfigService. The scope is the owning CardPresenter's
 * own when it is a KoinScopeComponent. Otherwise it is the global root scope, which requires Koin
 * to be started already.
 */
package app.cards;

import app.media5.ImageUrls;
import app.settings2.ConfigService;
import kotlin.jvm.functions.Function0;

public final class ServiceResolver implements Function0 {
    /**
     * Chosen at construction and never changed afterwards.
     */
    public final int kind;
    public final CardPresenter owner;

    public ServiceResolver(CardPresenter cardPresenter, int kind) {
        this.kind = kind;
        this.owner = cardPresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CardPresenter cardPresenter = this.owner;
                // The source comes from the presenter when it is a KoinScopeComponent, otherwise from the root scope.
                // The lookup runs again on every d() call.
                return ((Object) cardPresenter instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) cardPresenter).getScope()
                        : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageUrls.class), null, null);
            }
            // Reached for every kind except 0, so 1 and any other value resolve ConfigService.
            // Both branches pass no qualifier and no parameters.
            default: {
                CardPresenter cardPresenter2 = this.owner;
                return ((Object) cardPresenter2 instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) cardPresenter2).getScope()
                        : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfigService.class), null, null);
            }
        }
    }
}
