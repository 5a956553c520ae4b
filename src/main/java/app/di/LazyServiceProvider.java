/*
 * Defers a Koin lookup until it is needed. Each instance stores a scope and an index, and invoke
 * resolves from that scope at call time: MediaSourceScanner for index 0, ScopeRepository for 1,
 * and CloudDriveRegistry for any other value.
 */
package app.di;

import app.cloud.resolver.CloudDriveRegistry;
import kotlin.jvm.functions.Function0;
import app.scope.MediaSourceScanner;
import app.scope.ScopeRepository;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class LazyServiceProvider implements Function0 {
    public final int index;
    public final Scope scope;

    public LazyServiceProvider(Scope koinScope, int i) {
        this.index = i;
        this.scope = koinScope;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Scope koinScope = this.scope;
        switch (i) {
            case 0:
                return koinScope.get(Reflection.getOrCreateKotlinClass(MediaSourceScanner.class), null, null);
            case 1:
                return koinScope.get(Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, null);
            default:
                return koinScope.get(Reflection.getOrCreateKotlinClass(CloudDriveRegistry.class), null, null);
        }
    }
}
