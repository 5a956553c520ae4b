/*
 * Resolves, on demand, dependencies for a FileBrowserActivity from the activity's Koin scope, with
 * the mode fixed at construction. Modes 0 to 3 return a PlaybackLauncher, RemoteApi,
 * BackgroundService and ImageLoader. Any other mode returns the FileBrowserViewModel. Nothing is
 * cached here, so each `invoke` does a fresh lookup.
 */
package app.filebrowser;

import app.ai.BackgroundService;
import coil3.ImageLoader;
import app.media.sync.RemoteApi;
import app.playback.PlaybackLauncher;
import com.garretec.tv.ui.files.FileBrowserActivity;

public final class KoinServiceProvider implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final FileBrowserActivity activity;

    public KoinServiceProvider(int mode, FileBrowserActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The two nulls mean no qualifier and no parameters, so each lookup gets the
                // definition registered for that type in the scope.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PlaybackLauncher.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null);
            case 2:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BackgroundService.class), null, null);
            case 3:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            default: {
                // Resolves the activity's view model through Koin
                androidx.activity.ComponentActivity component = this.activity;
                // Going through the activity's ViewModelStore makes repeated resolutions return
                // the stored FileBrowserViewModel instead of a new one, as long as the store
                // lives. The creation extras and Koin scope supply what a first creation needs.
                androidx.lifecycle.ViewModelStore viewModelStore = component.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras creationExtras = component.getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(component);
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FileBrowserViewModel.class), viewModelStore,
                        null, creationExtras, null, scope, null);
            }
        }
    }
}
