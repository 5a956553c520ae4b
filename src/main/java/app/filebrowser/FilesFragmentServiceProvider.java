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

/**
 * Lazy provider in which kind selects the dependency d returns. Each case looks it up from the
 * fragment's scope, so kind values must stay in step with the code that creates these providers.
 */
public final class FilesFragmentServiceProvider implements uj.a_2 {

    public final int kind;
    public final FilesFragment fragment;

    public FilesFragmentServiceProvider(FilesFragment filesFragment, int i) {
        this.kind = i;
        this.fragment = filesFragment;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                return to.b_2.A(this.fragment).a(vj.e0_2.a.b(TokenStore.class), null, null);
            case 1:
                return to.b_2.A(this.fragment).a(vj.e0_2.a.b(TvQrPairingController.class), null, null);
            case 2:
                return to.b_2.A(this.fragment).a(vj.e0_2.a.b(ScopeRepository.class), null, null);
            case 3:
                return to.b_2.A(this.fragment).a(vj.e0_2.a.b(ScopeCoordinator.class), null, null);
            case 4:
                return to.b_2.A(this.fragment).a(vj.e0_2.a.b(ScopeScanGate.class), null, null);
            case 5:
                return to.b_2.A(this.fragment).a(vj.e0_2.a.b(WebDavSource.class), null, null);
            case 6:
                return to.b_2.A(this.fragment).a(vj.e0_2.a.b(CredentialStore.class), null, null);
            case 7:
                return to.b_2.A(this.fragment).a(vj.e0_2.a.b(MediaSourceStore.class), null, null);
            case 8:
                return to.b_2.A(this.fragment).a(vj.e0_2.a.b(RemoteApi.class), null, null);
            case 9:
                return to.b_2.A(this.fragment).a(vj.e0_2.a.b(BackgroundService.class), null, null);
            case 10:
                return to.b_2.A(this.fragment).a(vj.e0_2.a.b(Pan123SourceImporter.class), null, null);
            case 11:
                return to.b_2.A(this.fragment).a(vj.e0_2.a.b(SessionManager.class), null, null);
            // Any kind above 11 returns the fragment itself instead of a looked-up service.
            default:
                return this.fragment;
        }
    }
}
