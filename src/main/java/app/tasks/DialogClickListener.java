/*
 * Handles dialog button taps for several screens, with kind picking the branch and the two untyped
 * fields cast to what that branch expects. Kind 0 uses an update snapshot and the main activity,
 * kind 1 a menu list and a BusyFlag, and kind 2 a files fragment and a media source. Any other
 * kind uses a continue-watching item and the home fragment. Kind 0 works directly on
 * AppUpdateViewModel state; kind 1 runs a menu callback; the others launch coroutines in a
 * ViewModel scope.
 */
package app.tasks;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.home.HomeFragment;

import java.util.ArrayList;

import app.files.FilesViewModel;
import app.files.MediaActionContinuation;
import app.home2.ContinueWatchingCoroutine;
import app.home2.HomeViewModel;
import app.media.support.CallbackDispatcher;
import appupdate.AppUpdateInfo;
import app.update.AppUpdateState;
import app.update.AppUpdateViewModel;
import app.melnenia.ContinueWatchingItem;
import app.melnenia.EmbyUserDataSync;
import flow.StateCell;
import refresh.RefreshCallback;
import timber.log.Timber;
import functions.Supplier;
import runtime.BusyFlag;
import coroutines.CoroutineJob;
import lang.Pair2;

/**
 * Dialog handler: optional update dismissal (0), source menu actions (1),
 * media source action (2) and continue-watching options (other).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * The meaning of secondary and primary depends on kind. Passing types that do not match the
     * kind throws ClassCastException at click time.
     */
    public final Object secondary;
    public final Object primary;

    public DialogClickListener(int variant, Object secondaryType, Object primaryType) {
        kind = variant;
        secondary = secondaryType;
        primary = primaryType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                AppUpdateState snapshot = (AppUpdateState) secondary;
                DualTabMainActivity activity = (DualTabMainActivity) primary;
                int state = DualTabMainActivity.companionState;
                // A mandatory update cannot be dismissed; the activity finishes instead. Otherwise
                // the update is snoozed when info is present, and stored update state may be
                // cleared.
                if (snapshot.isMandatory()) {
                    activity.finish();
                } else {
                    AppUpdateInfo info = snapshot.info;
                    if (info != null) {
                        activity.snoozeUpdate(info);
                    }
                    AppUpdateViewModel updateVm = activity.getUpdateViewModel();
                    CoroutineJob active = updateVm.downloadJob;
                    // Clearing happens only when no download job is active and the live ui state
                    // is not mandatory. While a download runs, the snooze still applies but prefs
                    // and state stay as they are.
                    if ((active == null || !active.isActive())
                            && !((AppUpdateState) updateVm.uiState.flow.getValue()).isMandatory()) {
                        // Clears every entry in this SharedPreferences file, not a chosen subset.
                        updateVm.prefs.edit().clear().apply();
                        StateCell cell = updateVm.state;
                        AppUpdateState cleared = new AppUpdateState(null, null, 0L, null, null, 31);
                        cell.getClass();
                        cell.update(null, cleared);
                        Timber.i("[AppUpdate] optional update dismissed");
                    }
                }
                break;
            }
            case 1: {
                ArrayList list = (ArrayList) secondary;
                // When isManageableSourceMenuItem holds for this position, the dialog stays open
                // and nothing runs here. Otherwise the dialog closes first and the entry at which
                // is then looked up; a null entry or null callback is skipped.
                if (!FilesFragment.isManageableSourceMenuItem((BusyFlag) primary, list, which)) {
                    dialog.dismiss();
                    Pair2 entry = (Pair2) kotlin.collections.s_2.X(which, list);
                    if (entry != null) {
                        // The pair's second value is the action to run for the chosen row.
                        Supplier callback = (Supplier) entry.second;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                }
                break;
            }
            case 2: {
                FilesFragment fragment = (FilesFragment) secondary;
                MediaSourceEntity source = (MediaSourceEntity) primary;
                FilesViewModel scanVm = fragment.getScanViewModel();
                String sourceId = source.getId();
                // This CallbackDispatcher is passed with the source id into the
                // MediaActionContinuation. The launch uses the scan view model's scope, so its
                // life follows that view model rather than the dialog.
                CallbackDispatcher callback = new CallbackDispatcher(9, fragment, source);
                scanVm.getClass();
                Intrinsics.checkNotNullParameter(sourceId, "sourceId");
                BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(scanVm), null, null,
                        new MediaActionContinuation(scanVm, sourceId, callback, null, 2), 3, null);
                break;
            }
            default: {
                // 继续观看菜单：which 0 与其他选项分别交给 ContinueWatchingCoroutine 的两种模式
                ContinueWatchingItem item = (ContinueWatchingItem) secondary;
                HomeFragment fragment = (HomeFragment) primary;
                Timber.i("[ContinueWatching] 菜单选择: which=%d title=%s",
                        which, item.getTitle());
                RefreshCallback refresh = new RefreshCallback(19, fragment);
                HomeViewModel hvm = fragment.getHomeViewModel();
                hvm.getClass();
                // Both options need a non-null sessionStore; without one, the choice is only
                // logged.
                if (which == 0) {
                    EmbyUserDataSync store = hvm.sessionStore;
                    if (store != null) {
                        // Started in the home view model's scope with default start. The store,
                        // the item and the refresh callback for this fragment are passed to the
                        // coroutine.
                        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(hvm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new ContinueWatchingCoroutine(store, item, refresh, null, 0));
                    }
                } else {
                    EmbyUserDataSync store = hvm.sessionStore;
                    if (store != null) {
                        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(hvm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new ContinueWatchingCoroutine(store, item, refresh, null, 1));
                    }
                }
                break;
            }
        }
    }
}
