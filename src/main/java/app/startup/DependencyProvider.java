/*
 * Resolves one startup dependency, chosen by an index fixed at construction, from the scope that
 * to.b_2.A returns for the activity. Indexes 0 to 5 each fetch a single type by its class
 * reference. Any other index builds a FallbackReason through n_2.L, using the activity's store,
 * creation extras and scope.
 */
package app.startup;

import androidx.lifecycle.h1_2;
import androidx.media3.session.legacy.n_2;

import app.navigation.Navigator;
import app.di.factories.DeviceInfo;
import app.session2.AuthRepository;
import app.session2.ServiceTypeC;
import app.settings2.AiCredentialStore;
import org.jellyfin.sdk.api.client.ApiClient;

import com.garretec.tv.ui.startup.StartupActivity;

import vj.e0_2;

public final class DependencyProvider implements uj.a_2 {
    public final int index;
    public final StartupActivity activity;

    /**
     * The index is stored as given, so any value outside 0 to 5, including a negative one, reaches
     * the default branch.
     */
    public DependencyProvider(StartupActivity startupActivity, int i) {
        this.index = i;
        this.activity = startupActivity;
    }

    // Looks up the dependency selected by index; the default case also passes the activity's store and creation extras.
    @Override
    public final Object d() {
        switch (this.index) {
            case 0:
                // This class keeps no result, so each d() call runs the lookup again.
                return to.b_2.A(this.activity).a(e0_2.a.b(ApiClient.class), null, null);
            case 1:
                return to.b_2.A(this.activity).a(e0_2.a.b(AuthRepository.class), null, null);
            case 2:
                return to.b_2.A(this.activity).a(e0_2.a.b(ServiceTypeC.class), null, null);
            case 3:
                return to.b_2.A(this.activity).a(e0_2.a.b(Navigator.class), null, null);
            case 4:
                return to.b_2.A(this.activity).a(e0_2.a.b(DeviceInfo.class), null, null);
            case 5:
                return to.b_2.A(this.activity).a(e0_2.a.b(AiCredentialStore.class), null, null);
            default:
                StartupActivity startupActivity = this.activity;
                h1_2 store = startupActivity.i();
                p5.c_2 defaultViewModelCreationExtras = startupActivity.g();
                jw.a_2 scope = to.b_2.A(startupActivity);
                return n_2.L(e0_2.a.b(FallbackReason.class), store, defaultViewModelCreationExtras, null, scope, null);
        }
    }
}
