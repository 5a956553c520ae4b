package app.di4;

import app.cloud.resolver.CloudDriveRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import app.scope.ScopeRepository;
import app.scope.MediaSourceScanner;

/** Lazily resolves a dependency from the Koin scope, selected by {@code resolverId}. */
public final class ServiceResolver implements Function0 {
    public final int resolverId;
    public final Scope scope;

    /**
     * The scope is kept, so each invoke resolves against it.
     */
    public ServiceResolver(Scope scope, int resolverId) {
        this.resolverId = resolverId;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Each invoke does a fresh scope lookup. When wrapped in a synchronized lazy, the lookup
        // happens once.
        switch (this.resolverId) {
            case 0:
                return this.scope.get(Reflection.getOrCreateKotlinClass(MediaSourceScanner.class), null, null);
            case 1:
                return this.scope.get(Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, null);
            // Every id other than 0 and 1 resolves the cloud drive registry.
            default:
                return this.scope.get(Reflection.getOrCreateKotlinClass(CloudDriveRegistry.class), null, null);
        }
    }
}
