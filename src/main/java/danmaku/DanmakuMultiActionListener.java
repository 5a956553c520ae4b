/*
 * One dialog click handler shared by three unrelated dialogs. id picks the branch, and each branch
 * casts the three untyped captured values f$0 to f$2 to its own types. For id 0, the danmaku
 * display menu, items 0 to 2 remember which option dialog to open and items 3 to 7 change a
 * display preference at once. For id 1, the first sort field and order are applied to a browse
 * grid, which is then reloaded. Any other id confirms removal of a set of scan scope entries and
 * may launch the removal in the view model's scope.
 */
package danmaku;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.browsing.BrowseGridFragment;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;
import com.garretec.tv.ui.player.danmaku.DanmakuDisplayArea;

import app.filebrowser.ScanScopeViewModel;
import app.media.sync.DanmakuPrefs;
import app.media.sync.MediaSuspendTask;
import app.settings.CompositeLambda;
import app.task.GridActionListener;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Set;
import java.util.UUID;

import org.jellyfin.sdk.model.api.ItemSortBy;
import org.jellyfin.sdk.model.api.SortOrder;
import timber.log.Timber;

public final class DanmakuMultiActionListener implements DialogInterface.OnClickListener {
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    /**
     * Selects the branch in onClick and so how f$0, f$1 and f$2 are cast. Captured values that do
     * not match the id fail with ClassCastException when the click happens.
     */
    public final int id;

    public DanmakuMultiActionListener(Object obj, Object obj2, Object obj3, int i) {
        this.id = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.id) {
            case 0: {
                kotlin.jvm.internal.Ref.ObjectRef selection = (kotlin.jvm.internal.Ref.ObjectRef) this.f$0;
                DanmakuPrefs danmakuPrefs = (DanmakuPrefs) this.f$1;
                SharedPreferences prefs = danmakuPrefs.prefs;
                DanmakuSettings settings = (DanmakuSettings) this.f$2;
                // i is the index of the clicked menu item. Indexes above 7 change nothing but
                // still reach the log line below.
                switch (i) {
                    case 0:
                    case 1:
                    case 2:
                        // Remembers which option dialog to open once this dialog is dismissed.
                        selection.element = Integer.valueOf(i);
                        break;
                    case 3:
                        // Cycles to the next display area by ordinal and wraps with modulo. With n
                        // entries, the last ordinal n - 1 goes to 0; for n = 6, ordinal 5 gives (5
                        // + 1) % 6 = 0.
                        danmakuPrefs.setDisplayArea((DanmakuDisplayArea) DanmakuDisplayArea.getEntries()
                                .get((settings.displayArea.ordinal() + 1) % DanmakuDisplayArea.getEntries().size()));
                        break;
                    case 4:
                        // Each toggle writes the inverse of the settings snapshot captured with
                        // this listener, not the currently stored value. Two clicks on the same
                        // item in one dialog therefore write the same value twice. apply() saves
                        // asynchronously.
                        prefs.edit().putBoolean("danmaku_show_scroll", !settings.showScrollDanmaku).apply();
                        break;
                    case 5:
                        prefs.edit().putBoolean("danmaku_show_top", !settings.showTopDanmaku).apply();
                        break;
                    case 6:
                        prefs.edit().putBoolean("danmaku_show_bottom", !settings.showBottomDanmaku).apply();
                        break;
                    case 7:
                        prefs.edit().putBoolean("danmaku_avoid_subtitle", !settings.avoidSubtitleArea).apply();
                        break;
                    default:
                        break;
                }
                // Logs a copy of the current value of settingsFlow, not the captured snapshot.
                Timber.i("[DanmakuDialog] display setting changed index=%d settings=%s", i,
                        DanmakuSettings.copy((DanmakuSettings) danmakuPrefs.settingsFlow.getValue(), 49151));
                return;
            }
            case 1: {
                androidx.activity.ResultCallbackOrCodecSelector callback = (androidx.activity.ResultCallbackOrCodecSelector) this.f$0;
                ItemSortBy[] sortBys = (ItemSortBy[]) this.f$1;
                SortOrder[] sortOrders = (SortOrder[]) this.f$2;
                // Only index 0 of each array is read, so both arrays need at least one element.
                ItemSortBy sortBy = sortBys[0];
                SortOrder sortOrder = sortOrders[0];
                BrowseGridFragment fragment = ((GridActionListener) callback.target).fragment;
                fragment.scope.setSort(sortBy, sortOrder);
                fragment.scope.reload();
                androidx.lifecycle.Lifecycle lifecycle = fragment.getLifecycle();
                CompositeLambda action = new CompositeLambda(25, fragment);
                // launchWhenStarted on the fragment's lifecycle scope holds the action until the
                // fragment is at least STARTED.
                androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle).launchWhenStarted(action);
                return;
            }
            default: {
                kotlin.jvm.internal.Ref.BooleanRef confirmed = (kotlin.jvm.internal.Ref.BooleanRef) this.f$0;
                Object[] args = new Object[3];
                ScanScopeManagerActivity activity = (ScanScopeManagerActivity) this.f$1;
                Set set = (Set) this.f$2;
                // Set first and unconditionally, so the flag reads true even when the checks below
                // start no removal.
                confirmed.element = true;
                // One random id is shared by both log lines and the launched task, so the UI
                // request can be matched to the manager work.
                String requestId = UUID.randomUUID().toString();
                args[0] = requestId;
                Timber.Forest logger = Timber.Forest;
                args[1] = activity.sourceId;
                args[2] = set.size();
                logger.i("[ScopeBatch] UI remove requestId=%s sourceId=%s count=%d", args);
                ScanScopeViewModel viewModel = activity.getViewModel();
                MediaSourceEntity value = (MediaSourceEntity) viewModel.selectedSourceState.getValue();
                // && short-circuits, so tryBeginScan is called only for a selected source and a
                // non-empty set. The removal runs only if tryBeginScan also returns true.
                if (value != null && !set.isEmpty() && viewModel.tryBeginScan(value)) {
                    MutableStateFlow busy = viewModel.scanningState;
                    Boolean busyValue = Boolean.TRUE;
                    // scanningState is set to true before the coroutine is launched.
                    busy.setValue(busyValue);
                    logger.i("[ScopeBatch] manager remove requestId=%s sourceId=%s ids=%s", requestId, value.getId(), set);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (kotlin.jvm.functions.Function2) new MediaSuspendTask(viewModel, value, set, requestId, null, 7));
                }
                // Runs in every case, whether or not a removal was started.
                activity.clearSelection();
                return;
            }
        }
    }
}
