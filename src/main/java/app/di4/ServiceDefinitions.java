/*
 * Supplies Koin definition bodies as two-argument functions that take the resolving Scope and the
 * call's ParametersHolder, and the definitionId fixed at construction picks what gets built. Id 0
 * builds MediaSourceRepositoryImpl from scope dependencies. It wraps the media source scanner,
 * scope repository and cloud drive registry in synchronized lazies backed by ServiceResolver, so
 * each is fetched from the scope only on first use. Every other id builds SearchComponents.
 */
package app.di4;

import android.content.Context;


import app.loader.SearchComponents;



import com.garretec.tv.data.database.AppDatabase;









import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;





import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



import app.media.sync.CredentialStore;
import app.remote.MediaSourceRepository;
import app.media.sync.MediaSourceRepositoryImpl;



import app.scope.ScopeScanGate;

import app.ai.BackgroundService;



import app.smb2.SmbConfigResolver;
import app.smb2.SmbLibraryScanner;






import app.scrape.WebDavScopeScanner;

/** Koin definition bodies, selected by {@code definitionId}. */
public final class ServiceDefinitions implements Function2 {
    public final int definitionId;

    public ServiceDefinitions(int definitionId) {
        this.definitionId = definitionId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.definitionId;
        Scope scope = (Scope) obj;
        // Only the default branch reads these parameters; id 0 ignores them.
        ParametersHolder parameters = (ParametersHolder) obj2;
        switch (i) {
            case 0:
                // Any failure while resolving dependencies or constructing the repository is
                // logged with its message and then rethrown unchanged, so Koin still sees the
                // error.
                try {
                    return new MediaSourceRepositoryImpl((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null), (CredentialStore) scope.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null), (WebDavScopeScanner) scope.get(Reflection.getOrCreateKotlinClass(WebDavScopeScanner.class), null, null), (SmbLibraryScanner) scope.get(Reflection.getOrCreateKotlinClass(SmbLibraryScanner.class), null, null), (SmbConfigResolver) scope.get(Reflection.getOrCreateKotlinClass(SmbConfigResolver.class), null, null), LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(scope, 0)), LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(scope, 1)), (ScopeScanGate) scope.get(Reflection.getOrCreateKotlinClass(ScopeScanGate.class), null, null), LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(scope, 2)));
                } catch (Exception e) {
                    timber.log.Timber.Forest.e(e, kotlin.jvm.internal.Intrinsics.stringPlus("MediaSourceRepository init failed: ", e.getMessage()));
                    throw e;
                }
            // The Context is taken from parameter index 0, so callers must pass one when they
            // request this definition. The BackgroundService is resolved from the scope instead.
            default:
                return new SearchComponents((Context) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(Context.class)), (BackgroundService) scope.get(Reflection.getOrCreateKotlinClass(BackgroundService.class), null, null));
        }
    }
}
