/*
 * Maps each dialog button to an action on DualTabMainActivity or its AppUpdateViewModel, chosen by
 * kind. The actions are proceeding with an update, re-verifying it, finishing the activity,
 * cancelling a download, opening unknown-sources settings, and resetting the last-check time
 * before posting a runnable. Any kind above 5 also finishes the activity. Branches that touch
 * update state read the view model's uiState snapshot, write through its state cell, and hand
 * longer work to a coroutine.
 */
package app.tasks;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.garretec.tv.ui.browsing.DualTabMainActivity;

import appupdate.AppUpdateInfo;
import app.update.AppUpdatePhase;
import app.update.AppUpdateRetryTask;
import app.update.AppUpdateState;
import app.update.AppUpdateViewModel;
import coroutines.CoroutineJob;
import coroutines.CoroutineJob2;
import coroutines.CoroutineLauncher;
import flow.ReadOnlyState;
import flow.StateCell;
import http.HttpCall;
import timber.log.Timber;
import runtime.NullChecks;

/**
 * Button handler shared by the app update dialogs and the exit dialog of {@link DualTabMainActivity}.
 */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 proceed, 1 re-verify, 2 finish, 3 cancel download, 4 unknown sources settings, 5 reset and
     * post, anything else finish.
     */
    public final int kind;
    public final DualTabMainActivity activity;

    public UpdateDialogClickListener(DualTabMainActivity activity, int variant) {
        this.kind = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                DualTabMainActivity activity = this.activity;
                int state = DualTabMainActivity.companionState;
                activity.getUpdateViewModel().proceed();
                break;
            }
            case 1: {
                // Re-verify the pending update
                DualTabMainActivity activity = this.activity;
                int state = DualTabMainActivity.companionState;
                AppUpdateViewModel viewModel = activity.getUpdateViewModel();
                CoroutineJob2 job = viewModel.downloadJob;
                ReadOnlyState uiState = viewModel.uiState;
                AppUpdateInfo info = ((AppUpdateState) uiState.flow.getValue()).info;
                // Without update info the tap does nothing. Otherwise the phase becomes VERIFYING
                // with a status message before the retry task is launched.
                if (info != null) {
                    StateCell cell = viewModel.state;
                    AppUpdateState verifying = AppUpdateState.copy((AppUpdateState) uiState.flow.getValue(),
                            AppUpdatePhase.VERIFYING, "正在重新检查更新信息…", 14);
                    cell.getClass();
                    cell.update(null, verifying);
                    // The downloadJob read before the state change is handed to AppUpdateRetryTask
                    // together with the info.
                    CoroutineLauncher.launch(androidx.lifecycle.y0_2.j(viewModel), null, null,
                            new AppUpdateRetryTask(job, viewModel, info, null, 1), 3);
                }
                break;
            }
            case 2: {
                Activity activity = this.activity;
                int state = DualTabMainActivity.companionState;
                activity.finish();
                break;
            }
            case 3: {
                // Cancel a running download
                DualTabMainActivity activity = this.activity;
                int state = DualTabMainActivity.companionState;
                AppUpdateViewModel viewModel = activity.getUpdateViewModel();
                viewModel.getClass();
                AppUpdateInfo info = ((AppUpdateState) viewModel.uiState.flow.getValue()).info;
                Integer versionCode = info != null ? info.versionCode : null;
                AppUpdatePhase phase = ((AppUpdateState) viewModel.uiState.flow.getValue()).phase;
                CoroutineJob downloadJob = viewModel.downloadJob;
                // Logs a snapshot of version code, phase, job activity and bytes before anything
                // is cancelled.
                Timber.i("[AppUpdate] cancel requested code=%s phase=%s jobActive=%s bytes=%d", versionCode, phase,
                        downloadJob != null ? Boolean.valueOf(downloadJob.isActive()) : null,
                        ((AppUpdateState) viewModel.uiState.flow.getValue()).bytes);
                CoroutineJob job = viewModel.downloadJob;
                // The job and the HTTP call are each cancelled only if present; either may be null
                // on its own. No state is written in this branch.
                if (job != null) {
                    job.cancel(null);
                }
                HttpCall call = viewModel.call;
                if (call != null) {
                    call.cancel();
                }
                break;
            }
            case 4: {
                DualTabMainActivity activity = this.activity;
                int state = DualTabMainActivity.companionState;
                activity.openUnknownSourcesSettings();
                break;
            }
            case 5: {
                DualTabMainActivity activity = this.activity;
                int state = DualTabMainActivity.companionState;
                // Sets the stored last-check time back to 0 before posting
                // ActivityRunnable(activity, 1) to the navigation rail's message queue.
                DualTabMainActivity.lastUpdateCheckMs = 0L;
                View navigationRail = activity.navigationRail;
                // navigationRail must be set; otherwise throwUninitialized is called and nothing
                // is posted.
                if (navigationRail == null) {
                    NullChecks.throwUninitialized("navigationRail");
                    throw null;
                }
                navigationRail.post(new ActivityRunnable(activity, 1));
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }
}
