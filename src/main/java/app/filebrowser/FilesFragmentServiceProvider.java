/*
 * Function0 that resolves one dependency for a FilesFragment, with the kind given at construction
 * choosing which. Kinds 0 through 11 each look up a different service type in the fragment's Koin
 * scope, with no qualifier and no parameters. Any other kind returns the fragment itself. Lookup
 * happens on each invoke, not at construction, so the scope must be available by the time the
 * function is called.
 */
package app.filebrowser;

import app.ai.BackgroundService;
import app.auth.SessionManager;
import app.auth.TokenStore;
import app.auth.TvQrPairingController;
import app.media.sync.CredentialStore;
import app.media.sync.MediaSourceStore;
import app.media.sync.Pan123SourceImporter;
import app.media.sync.RemoteApi;
import app.scope.ScopeCoordinator;
import app.scope.ScopeRepository;
import app.scope.ScopeScanGate;
import app.webdav.WebDavSource;

import com.garretec.tv.ui.files.FilesFragment;

public final class FilesFragmentServiceProvider implements kotlin.jvm.functions.Function0 {

    /**
     * Selects the result: 0 token store, 1 QR pairing controller, 2 scope repository, 3 scope
     * coordinator, 4 scope scan gate, 5 WebDAV source, 6 credential store, 7 media source store, 8
     * remote API, 9 background service, 10 source importer, 11 session manager. Anything else
     * yields the fragment.
     */
    public final int kind;
    public final FilesFragment fragment;

    public FilesFragmentServiceProvider(FilesFragment filesFragment, int i) {
        this.kind = i;
        this.fragment = filesFragment;
    }

    @Override
    public final Object invoke() {
        // Every branch asks the fragment's Koin scope again, so the lifetime of the returned
        // object is set by that scope's definition. Koin throws if the type has no definition
        // there.
        switch (this.kind) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TokenStore.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TvQrPairingController.class), null, null);
            case 2:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, null);
            case 3:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScopeCoordinator.class), null, null);
            case 4:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScopeScanGate.class), null, null);
            case 5:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WebDavSource.class), null, null);
            case 6:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null);
            case 7:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null);
            case 8:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null);
            case 9:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BackgroundService.class), null, null);
            case 10:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Pan123SourceImporter.class), null, null);
            case 11:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
            // Negative and out-of-range kinds also fall here and return the fragment rather than
            // failing.
            default:
                return this.fragment;
        }
    }
}
