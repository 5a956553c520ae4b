/*
 * Supplies one of several objects for FileBrowserActivity, chosen by the integer given at
 * construction. Types 0 to 3 each fetch one class from the activity's scope through
 * AppUtils.getKoinScope, while every other value builds a FileBrowserViewModel from values the
 * activity returns plus that same scope. Nothing is cached: each invoke call repeats the lookup.
 */
package app.files;

import app.analytics.AnalyticsTracker;
import app.background2.BackgroundService;
import app.di2.AppUtils;
import app.functions.Supplier;
import app.lifecycle.extras.CreationExtras;
import app.lifecycle.extras.CreationExtrasHolder;
import app.playback.PlaybackLauncher;
import app.remote.MediaRepository;
import app.runtime.ClassRefs;
import com.garretec.tv.ui.files.FileBrowserActivity;

public final class DependencyProvider implements Supplier {

    /**
     * Selector read on every invoke; only 0, 1, 2 and 3 have their own case, so any other int,
     * negative ones included, takes the view-model path.
     */
    public final int type;

    public final FileBrowserActivity activity;

    public DependencyProvider(int type, FileBrowserActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                // Each lookup turns the Java class into a class reference via ClassRefs.factory
                // before asking the scope for it, with both remaining arguments null.
                return AppUtils.getKoinScope(
                        this.activity
                ).get(
                        ClassRefs.factory.getOrCreateKotlinClass(PlaybackLauncher.class),
                        null,
                        null
                );
            }
            case 1: {
                return AppUtils.getKoinScope(
                        this.activity
                ).get(
                        ClassRefs.factory.getOrCreateKotlinClass(MediaRepository.class),
                        null,
                        null
                );
            }
            case 2: {
                return AppUtils.getKoinScope(this.activity).get(
                        ClassRefs.factory.getOrCreateKotlinClass(BackgroundService.class),
                        null,
                        null
                );
            }
            case 3: {
                return AppUtils.getKoinScope(
                        this.activity
                ).get(
                        ClassRefs.factory.getOrCreateKotlinClass(AnalyticsTracker.class),
                        null,
                        null
                );
            }
            default: {
                // Default path: the activity supplies these two values, and a0_2.U receives them
                // with the FileBrowserViewModel class reference and the activity's scope.
                androidx.lifecycle.j1_2 viewModelStore = this.activity.i();
                CreationExtras creationExtras = this.activity.g();
                return androidx.work.impl.a0_2.U(
                        ClassRefs.factory.getOrCreateKotlinClass(FileBrowserViewModel.class),
                        viewModelStore,
                        (CreationExtrasHolder) creationExtras,
                        AppUtils.getKoinScope(this.activity)
                );
            }
        }
    }
}
