/*
 * Handles clicks in the update-related dialogs of DualTabMainActivity, with kind choosing the
 * action. Most branches work through the activity's AppUpdateViewModel: rechecking a known update,
 * cancelling a running download, or resuming a pending one. The other branches finish the
 * activity, confirm the update dialog, or schedule a fresh update check on the navigation rail.
 */
package app.task;

import android.content.DialogInterface;
import android.view.View;

import com.garretec.tv.ui.browsing.DualTabMainActivity;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import timber.log.Timber;
import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;
import app.update.AppUpdateInfo;
import app.update.AppUpdateViewModel;
import app.update.UpdateDownloadState;
import app.update.UpdatePhase;
import app.update.UpdateRecheckJob;

public final class MainDialogListener implements DialogInterface.OnClickListener {
    public final DualTabMainActivity activity;
    /**
     * 0 rechecks, 2 cancels, 3 confirms, 4 resumes and 5 starts a new check. 1 and any unlisted
     * value finish the activity.
     */
    public final int kind;

    public MainDialogListener(DualTabMainActivity dualTabMainActivity, int i) {
        this.kind = i;
        this.activity = dualTabMainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final DualTabMainActivity dualTabMainActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i2 = DualTabMainActivity.NO_OP;
                AppUpdateViewModel updateViewModel = dualTabMainActivity.getUpdateViewModel();
                // The current job is read before the new one starts and is handed to
                // UpdateRecheckJob.
                Job loadJob = updateViewModel.job;
                StateFlow readOnlyState = updateViewModel.uiState;
                AppUpdateInfo appUpdateInfo = ((UpdateDownloadState) readOnlyState.getValue()).info;
                // Without info in the UI state nothing is rechecked. With it, the state moves to
                // VERIFYING with a status message before the coroutine starts.
                if (appUpdateInfo != null) {
                    MutableStateFlow mutableState = updateViewModel.state;
                    mutableState.setValue(UpdateDownloadState.copy((UpdateDownloadState) readOnlyState.getValue(), UpdatePhase.VERIFYING, "\u6b63\u5728\u91cd\u65b0\u68c0\u67e5\u66f4\u65b0\u4fe1\u606f\u2026", 14));
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(updateViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateRecheckJob(loadJob, updateViewModel, appUpdateInfo, null, 1));
                    return;
                }
                return;
            case 1:
                int i3 = DualTabMainActivity.NO_OP;
                dualTabMainActivity.finish();
                return;
            case 2:
                int i4 = DualTabMainActivity.NO_OP;
                AppUpdateViewModel updateViewModel2 = dualTabMainActivity.getUpdateViewModel();
                updateViewModel2.getClass();
                Timber.Forest logger2 = Timber.Forest;
                AppUpdateInfo appUpdateInfo2 = ((UpdateDownloadState) updateViewModel2.uiState.getValue()).info;
                Integer valueOf = appUpdateInfo2 != null ? appUpdateInfo2.versionCode : null;
                UpdatePhase phase = ((UpdateDownloadState) updateViewModel2.uiState.getValue()).phase;
                Job activeJob = updateViewModel2.job;
                Boolean valueOf2 = activeJob != null ? Boolean.valueOf(activeJob.isActive()) : null;
                // Logs the version code, phase, whether a job is active, and the bytes so far; a
                // missing version or job logs as null.
                logger2.i("[AppUpdate] cancel requested code=%s phase=%s jobActive=%s bytes=%d", valueOf, phase, valueOf2, ((UpdateDownloadState) updateViewModel2.uiState.getValue()).bytes);
                Job activeJob2 = updateViewModel2.job;
                // The coroutine and the OkHttp call are each cancelled only when present.
                if (activeJob2 != null) {
                    activeJob2.cancel(null);
                }
                Call call = updateViewModel2.call;
                if (call != null) {
                    call.cancel();
                    return;
                }
                return;
            case 3:
                int i5 = DualTabMainActivity.NO_OP;
                dualTabMainActivity.onUpdateDialogConfirmed();
                return;
            case 4:
                int i6 = DualTabMainActivity.NO_OP;
                dualTabMainActivity.getUpdateViewModel().resumePending();
                return;
            case 5:
                int i7 = DualTabMainActivity.NO_OP;
                // Clears the stored time of the last check, then posts the check runnable to the
                // navigation rail.
                DualTabMainActivity.lastUpdateCheckMillis = 0L;
                View view = dualTabMainActivity.navigationRail;
                // navigationRail is a late-set property, so reaching it before it is set throws
                // UninitializedPropertyAccessException.
                if (view != null) {
                    view.post(new DualTabMainRunnable(dualTabMainActivity, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navigationRail");
                    throw null;
                }
            default:
                dualTabMainActivity.finish();
                return;
        }
    }
}
