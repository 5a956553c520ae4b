package app.task;

import android.content.DialogInterface;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.home.HomeFragment;

import java.util.ArrayList;

import callbacks.BoundAction;
import app.melnenia.ContinueWatchingItem;
import app.melnenia.EmbyUserDataSync;
import core.KeyValuePair;
import coroutines.ActiveJob;
import coroutines.CoroutineLauncher;
import app.filebrowser.FilesSourcesViewModel;
import androidx.compose.runtime.MutableState;
import functions.Action;
import app.home2.ContinueWatchingCoroutine;
import app.home2.HomeViewModel;
import app.home.MediaTaskLambda;
import app.log.Logger2;
import app.log.Loggers;
import runtime.Checks;
import runtime.ValueRef;
import app.update.AppUpdateInfo;
import app.update.AppUpdateViewModel;
import app.update.UpdateDownloadState;

/**
 * What first and second hold depends on kind; the casts below fail if they do not match.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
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
                // When hasInfo is true the activity finishes without saving a snooze or touching
                // the update state.
                if (updateDownloadState.hasInfo()) {
                    dualTabMainActivity.finish();
                } else {
                    AppUpdateInfo appUpdateInfo = updateDownloadState.info;
                    // A snooze is saved only when info is present.
                    if (appUpdateInfo != null) {
                        dualTabMainActivity.saveUpdateSnooze(appUpdateInfo);
                    }
                    final AppUpdateViewModel updateViewModel = dualTabMainActivity.getUpdateViewModel();
                    ActiveJob activeJob = updateViewModel.downloadJob;
                    // The reset happens only when no download job is active and hasInfo is false.
                    // It clears every saved update preference, not just one entry.
                    if ((activeJob == null || !activeJob.isActive()) && !((UpdateDownloadState) updateViewModel.uiState.flow.getValue()).hasInfo()) {
                        updateViewModel.prefs.edit().clear().apply();
                        MutableState mutableState = updateViewModel.mutableState;
                        mutableState.update(null, new UpdateDownloadState(null, null, 0L, null, null, 31));
                        Loggers.DEFAULT.info("[AppUpdate] optional update dismissed");
                    }
                }
                return;
            }
            case 1: {
                ArrayList arrayList = (ArrayList) this.first;
                // Acts only when isMenuItemEnabled returns false. Otherwise the click is ignored
                // and the dialog stays open.
                if (!FilesFragment.isMenuItemEnabled((ValueRef) this.second, arrayList, i)) {
                    dialogInterface.dismiss();
                    KeyValuePair keyValuePair = (KeyValuePair) kotlin.collections.r_2.X(i, arrayList);
                    // After dismissing, a missing pair or a null action leaves the click with no
                    // effect.
                    if (keyValuePair != null) {
                        Action action = (Action) keyValuePair.value;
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
            case 2: {
                final FilesFragment filesFragment2 = (FilesFragment) this.first;
                MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) this.second;
                FilesSourcesViewModel sourcesViewModel = filesFragment2.getSourcesViewModel();
                String id = mediaSourceEntity.getId();
                BoundAction callback = new BoundAction(15, filesFragment2, mediaSourceEntity);
                sourcesViewModel.getClass();
                // The source id must not be null before the coroutine is launched.
                Checks.notNull("sourceId", id);
                CoroutineLauncher.launch(androidx.lifecycle.x0_2.j(sourcesViewModel), null, null, new MediaTaskLambda(sourcesViewModel, id, callback, null, 6), 3);
                return;
            }
            default: {
                ContinueWatchingItem continueWatchingItem = (ContinueWatchingItem) this.first;
                HomeFragment homeFragment = (HomeFragment) this.second;
                Logger2 logger2 = Loggers.DEFAULT;
                Integer valueOf = Integer.valueOf(i);
                String title = continueWatchingItem.title();
                logger2.info("[ContinueWatching] \u83dc\u5355\u9009\u62e9: which=%d title=%s", valueOf, title);
                // One continuation serves both branches and is built even when nothing is
                // launched.
                final ScrapeContinuation scrapeContinuation = new ScrapeContinuation(26, homeFragment);
                HomeViewModel homeViewModel = homeFragment.getHomeViewModel();
                // Index 0 selects mode 0 and every other index selects mode 1. Both do nothing
                // when userDataSync is null, although the selection is still logged.
                if (i == 0) {
                    final EmbyUserDataSync embyUserDataSync = homeViewModel.userDataSync;
                    if (embyUserDataSync != null) {
                        CoroutineLauncher.launch(androidx.lifecycle.x0_2.j(homeViewModel), null, null, new ContinueWatchingCoroutine(embyUserDataSync, continueWatchingItem, scrapeContinuation, null, 0), 3);
                    }
                } else {
                    final EmbyUserDataSync embyUserDataSync2 = homeViewModel.userDataSync;
                    if (embyUserDataSync2 != null) {
                        CoroutineLauncher.launch(androidx.lifecycle.x0_2.j(homeViewModel), null, null, new ContinueWatchingCoroutine(embyUserDataSync2, continueWatchingItem, scrapeContinuation, null, 1), 3);
                    }
                }
                return;
            }
        }
    }
}
