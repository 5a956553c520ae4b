/*
 * Supplies one dependency to the files fragment on demand. invoke picks a service class by the
 * type code fixed at construction. It resolves that class through the same lookup started from the
 * fragment, passing two null arguments. Codes 0 to 11 each map to one class, and any other code
 * hands back the fragment itself. Because this is a Function0, an instance can be stored and
 * called later, and nothing is resolved until invoke runs.
 */
package app.files;

import api.SessionRecoveryManager;
import api.TokenStore;
import api.TvQrLoginManager;
import app.background2.BackgroundService;
import com.garretec.tv.ui.files.FilesFragment;
import app.remote.CredentialStore;
import app.remote.MediaRepository;
import app.remote.MediaSourceRepository;
import app.remote.Pan123SourceManager;
import app.scan.ImportEligibility;
import app.scan.ScanCoordinator;
import app.scan.ScanGate;
import app.webdav.WebDavApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class FilesServiceProvider implements Function0 {
    /**
     * Chosen once in the constructor, so every invoke on the same instance resolves the same
     * class.
     */
    public final int type;
    public final FilesFragment fragment;

    public FilesServiceProvider(FilesFragment filesFragment, int type) {
        this.type = type;
        this.fragment = filesFragment;
    }

    @Override
    public final Object invoke() {
        // For example, type 5 resolves WebDavApi and type 11 resolves SessionRecoveryManager.
        switch (this.type) {
            case 0:
                return i8.a_2.v(this.fragment).a(Reflection.a.b(TokenStore.class), null, null);
            case 1:
                return i8.a_2.v(this.fragment).a(Reflection.a.b(TvQrLoginManager.class), null, null);
            case 2:
                return i8.a_2.v(this.fragment).a(Reflection.a.b(ImportEligibility.class), null, null);
            case 3:
                return i8.a_2.v(this.fragment).a(Reflection.a.b(ScanCoordinator.class), null, null);
            case 4:
                return i8.a_2.v(this.fragment).a(Reflection.a.b(ScanGate.class), null, null);
            case 5:
                return i8.a_2.v(this.fragment).a(Reflection.a.b(WebDavApi.class), null, null);
            case 6:
                return i8.a_2.v(this.fragment).a(Reflection.a.b(CredentialStore.class), null, null);
            case 7:
                return i8.a_2.v(this.fragment).a(Reflection.a.b(MediaSourceRepository.class), null, null);
            case 8:
                return i8.a_2.v(this.fragment).a(Reflection.a.b(MediaRepository.class), null, null);
            case 9:
                return i8.a_2.v(this.fragment).a(Reflection.a.b(BackgroundService.class), null, null);
            case 10:
                return i8.a_2.v(this.fragment).a(Reflection.a.b(Pan123SourceManager.class), null, null);
            case 11:
                return i8.a_2.v(this.fragment).a(Reflection.a.b(SessionRecoveryManager.class), null, null);
            // Codes outside 0..11, such as 12 or -1, return the fragment, not a service.
            default:
                return this.fragment;
        }
    }
}
