/*
 * Handles an activity result in the app-update flow, choosing the handling by mode. Mode 0 runs on
 * return from the unknown-sources permission screen and resumes the pending update only when
 * install permission is now granted and the update state is still in the PERMISSION phase. Any
 * other mode runs on return from the package installer: it logs the returned result and moves the
 * update UI state to INSTALL_PENDING with a message, keeping the downloaded APK so installation
 * can be tried again.
 */
package app.tasks;

import app.httplog.LogUtil;
import app.update.AppUpdatePhase;
import app.update.AppUpdateState;
import app.update.AppUpdateViewModel;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class AppUpdateResultCallback implements androidx.activity.result.b_2 {
    public final int mode;
    public final DualTabMainActivity activity;

    public AppUpdateResultCallback(DualTabMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void c(Object obj) {
        int mode = this.mode;
        DualTabMainActivity activity = this.activity;
        androidx.activity.result.a_2 it = (androidx.activity.result.a_2) obj;
        switch (mode) {
            case 0:
                int i = DualTabMainActivity.initialTab;
                Intrinsics.checkNotNullParameter(it, "it");
                LogUtil.debug("AppUpdate", "permission activity returned allowed=" + activity.canInstallUnknownApps());
                // Both checks are needed: the permission must now be granted, and the phase must
                // still be PERMISSION, so a permission result never resumes an update that is in
                // any other phase.
                if (activity.canInstallUnknownApps() && ((AppUpdateState) activity.getUpdateViewModel().uiState.i.getValue()).phase == AppUpdatePhase.PERMISSION) {
                    activity.getUpdateViewModel().resumePending();
                    return;
                }
                return;
            default:
                int i2 = DualTabMainActivity.initialTab;
                Intrinsics.checkNotNullParameter(it, "it");
                LogUtil.debug("AppUpdate", "installer resultCode=" + it.i + "; awaiting installed version on next process start");
                AppUpdateViewModel viewModel = activity.getUpdateViewModel();
                ym.j1_2 state = viewModel.state;
                // The new state copies the current one with phase INSTALL_PENDING and a message
                // saying installation is not finished and the downloaded package can still be
                // installed.
                AppUpdateState UIState = AppUpdateState.copy((AppUpdateState) viewModel.uiState.i.getValue(), AppUpdatePhase.INSTALL_PENDING, "安装尚未完成，可继续安装已下载的更新包", 14);
                state.getClass();
                // The returned result is only logged, so whatever the installer reports, the state
                // built above is the one handed to state.q.
                state.q(null, UIState);
                Timber.i("[AppUpdate] installer returned; pending APK retained");
                return;
        }
    }
}
