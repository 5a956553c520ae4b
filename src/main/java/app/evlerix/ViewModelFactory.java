/*
 * Android ViewModel factory (h1_2) that chooses its product by kind. The EvleRixActivity case
 * wraps the activity's DeviceAuthSource in an EvleRixViewModel. The other case builds an
 * EvleRixViewModel2 from a Pan123 source manager and the device's Settings.Secure android_id.
 */
package app.evlerix;

import android.os.Build;
import android.provider.Settings;

import androidx.activity.p_2;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.h1_2;

import com.garretec.tv.ui.auth.Pan123AuthActivity;

import core.Lazy2;

import app.lifecycle.extras.CreationExtrasHolder;

import app.remote.Pan123SourceManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 builds a EvleRixViewModel from a EvleRixActivity owner. Any other kind requires the owner
 * to be a Pan123AuthActivity, or the cast throws.
 */
public final class ViewModelFactory implements h1_2 {
    public final int kind;
    public final p_2 owner;

    public ViewModelFactory(p_2 activity, int i) {
        this.kind = i;
        this.owner = activity;
    }

    @Override
    public final f1_2 a(Class cls) {
        switch (this.kind) {
            case 0:
                DeviceAuthSource source = ((EvleRixActivity) this.owner).getAuthSource();
                return new EvleRixViewModel(source);
            default:
                Pan123AuthActivity activity = (Pan123AuthActivity) this.owner;
                // getValue on the activity's lazy delegate yields the Pan123SourceManager,
                // creating it on first access, so the factory always reuses the activity's single
                // instance.
                Pan123SourceManager sourceManager = (Pan123SourceManager) ((Lazy2) activity.lazyDelegate).getValue();
                String str = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(str, "MODEL");
                // The android_id string comes from the activity's ContentResolver and is passed to
                // the view model as its second argument.
                String string = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                return new EvleRixViewModel2(sourceManager, string);
        }
    }

    @Override
    public final f1_2 b(Class cls, CreationExtrasHolder creationExtrasHolder) {
        switch (this.kind) {
            case 0:
                return a(cls);
            default:
                return a(cls);
        }
    }
}
