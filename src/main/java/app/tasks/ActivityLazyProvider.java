/*
 * Resolves one dependency from the Koin scope of a DualTabMainActivity each time invoke is called,
 * as a Function0. The kind chosen at construction picks the type: 0 gives BackgroundService, 1
 * gives MediaRepository, and any other value gives AutoNextViewModel.
 */
package app.tasks;

import app.background2.BackgroundService;
import app.di2.AppUtils;
import app.remote.MediaRepository;
import app.settings.AutoNextViewModel;
import com.garretec.tv.ui.browsing.DualTabMainActivity;

public final class ActivityLazyProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DualTabMainActivity activity;

    public ActivityLazyProvider(DualTabMainActivity dualTabMainActivity, int i) {
        this.kind = i;
        this.activity = dualTabMainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DualTabMainActivity dualTabMainActivity = this.activity;
        switch (i) {
            case 0:
                // Nothing is cached here, so each invoke repeats the scope lookup and the
                // resolution.
                return AppUtils.getKoinScope(dualTabMainActivity).a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BackgroundService.class), null, null);
            case 1:
                return AppUtils.getKoinScope(dualTabMainActivity).a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null);
            default:
                return AppUtils.getKoinScope(dualTabMainActivity).a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AutoNextViewModel.class), null, null);
        }
    }
}
