/*
 * Creates the view model for one of two authorization screens, chosen by id. Id 0 wraps the state
 * holder of a DeviceQrActivity in an EvleRixViewModel. Any other id builds a
 * Pan123EvleRixViewModel from a Pan123AuthActivity's lazily created importer and the device's
 * Android ID. The requested class is never consulted, so the factory must only be asked for the
 * matching view model type.
 */
package app.auth2;

import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.garretec.tv.ui.auth.Pan123AuthActivity;

import app.media.sync.Pan123SourceImporter;
import kotlin.jvm.internal.Intrinsics;

public final class AuthViewModelFactory implements ViewModelProvider.Factory {
    public final int id;
    public final ComponentActivity activity;

    public AuthViewModelFactory(ComponentActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (id) {
            case 0:
                {
                    // The cast means id 0 must be paired with a DeviceQrActivity, otherwise a
                    // ClassCastException is thrown here.
                    EvleRixSource stateHolder = ((DeviceQrActivity) this.activity).getStateHolder();
                    return new EvleRixViewModel(stateHolder);
                }
            default:
                {
                    Pan123AuthActivity authActivity = (Pan123AuthActivity) this.activity;
                    // getValue forces the lazy value, so the importer is created on first use if
                    // it does not exist yet.
                    Pan123SourceImporter repository = (Pan123SourceImporter) authActivity.getLazySession().getValue();
                    Intrinsics.checkNotNullExpressionValue(Build.MODEL, "MODEL");
                    String androidId = Settings.Secure.getString(authActivity.getContentResolver(), "android_id");
                    return new Pan123EvleRixViewModel(repository, androidId);
                }
        }
    }

    /**
     * Creation extras are ignored; both ids delegate to the single-argument create.
     */
    @Override
    public final ViewModel create(Class modelClass, CreationExtras creationExtras) {
        switch (id) {
            case 0:
                return create(modelClass);
            default:
                return create(modelClass);
        }
    }
}
