/*
 * Handles clicks in three kinds of dialog, picked by kind, with first and second carrying the
 * objects each kind needs. Kind 0 answers the optional-update prompt of DualTabMainActivity. Kind
 * 1 runs the action paired with the chosen row of a file list. Any other kind acts on the
 * continue-watching menu of HomeFragment. The object fields are cast on every click, so the
 * constructor arguments must match the kind or the cast throws ClassCastException.
 */
package app.task;

import android.content.DialogInterface;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.home.HomeFragment;

import java.util.ArrayList;

import app.melnenia.ContinueWatchingItem;
import app.melnenia.EmbyUserDataSync;
import kotlin.Pair;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import app.home2.ContinueWatchingCoroutine;
import app.home2.HomeViewModel;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.update.AppUpdateInfo;
import app.update.AppUpdateViewModel;
import app.update.UpdateDownloadState;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and every other value falls to
     * the continue-watching case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ConfirmDialogListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, final int i) {
        switch (this.kind) {
            case 0: {
                final UpdateDownloadState updateDownloadState = (UpdateDownloadState) this.first;
                final DualTabMainActivity dualTabMainActivity = (DualTabMainActivity) this.second;
                int i2 = DualTabMainActivity.NO_OP;
                // When update info is present the activity just finishes, so the snooze and reset
                // below run only when hasInfo() is false.
                if (updateDownloadState.hasInfo()) {
                    dualTabMainActivity.finish();
                } else {
                    AppUpdateInfo appUpdateInfo = updateDownloadState.info;
                    // The snooze is saved only when the state carries an AppUpdateInfo.
                    if (appUpdateInfo != null) {
                        dualTabMainActivity.saveUpdateSnooze(appUpdateInfo);
                    }
                    final AppUpdateViewModel updateViewModel = dualTabMainActivity.getUpdateViewModel();
                    Job activeJob = updateViewModel.job;
                    // The view model is reset only when no download job is running and its own UI
                    // state holds no info, so an active download or a pending update is left
                    // alone.
                    if ((activeJob == null || !activeJob.isActive()) && !((UpdateDownloadState) updateViewModel.uiState.getValue()).hasInfo()) {
                        // Clears every entry in the view model's preferences, then replaces the
                        // state with one built from null and zero values.
                        updateViewModel.prefs.edit().clear().apply();
                        MutableStateFlow mutableState = updateViewModel.state;
                        mutableState.setValue(new UpdateDownloadState(null, null, 0L, null, null, 31));
                        Timber.Forest.i("[AppUpdate] optional update dismissed");
                    }
                }
                return;
            }
            case 1: {
                ArrayList arrayList = (ArrayList) this.first;
                // Acts only when isScanLockedAction returns false. Otherwise the click is ignored
                // and the dialog stays open.
                if (!FilesFragment.isScanLockedAction((Ref.BooleanRef) this.second, arrayList, i)) {
                    dialogInterface.dismiss();
                    // getOrNull returns null for an index outside the list, so an out-of-range
                    // choice only dismisses the dialog. The dismiss always comes before the action
                    // runs.
                    Pair keyValuePair = (Pair) kotlin.collections.CollectionsKt.getOrNull(arrayList, i);
                    if (keyValuePair != null) {
                        // The second half of the pair is the action to run, and a null action is
                        // skipped.
                        Function0 action = (Function0) keyValuePair.getSecond();
                        if (action != null) {
                            action.invoke();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                ContinueWatchingItem continueWatchingItem = (ContinueWatchingItem) this.first;
                HomeFragment homeFragment = (HomeFragment) this.second;
                Timber.Forest logger2 = Timber.Forest;
                Integer valueOf = Integer.valueOf(i);
                String title = continueWatchingItem.getTitle();
                logger2.i("[ContinueWatching] \u83dc\u5355\u9009\u62e9: which=%d title=%s", valueOf, title);
                // The same continuation, bound to the fragment, is handed to whichever coroutine
                // starts below.
                final ScrapeContinuation scrapeContinuation = new ScrapeContinuation(26, homeFragment);
                HomeViewModel homeViewModel = homeFragment.getHomeViewModel();
                // Choice 0 starts ContinueWatchingCoroutine with last argument 0, and every other
                // choice starts it with 1, both in the view model's scope. With no sessionStore
                // neither starts, and only the log line remains.
                if (i == 0) {
                    final EmbyUserDataSync embyUserDataSync = homeViewModel.sessionStore;
                    if (embyUserDataSync != null) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContinueWatchingCoroutine(embyUserDataSync, continueWatchingItem, scrapeContinuation, null, 0));
                    }
                } else {
                    final EmbyUserDataSync embyUserDataSync2 = homeViewModel.sessionStore;
                    if (embyUserDataSync2 != null) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContinueWatchingCoroutine(embyUserDataSync2, continueWatchingItem, scrapeContinuation, null, 1));
                    }
                }
                return;
            }
        }
    }
}
