/*
 * Handles clicks in ScanScopeManagerActivity, with kind choosing the action: 0 adds a scan scope
 * or starts a scan, 1 rescans the selected scopes, 2 asks before removing them, and any other kind
 * toggles one row's selection. The activity's selectedIds set is the shared state: row clicks
 * change it, while rescan and removal work on a copy taken at click time. Actions go through the
 * activity's view model, which is checked for a selected source and a running scan before anything
 * starts.
 */
package app.filebrowser;

import android.content.Intent;
import android.view.View;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;
import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

import app.scope.ScopeRepository;
import app.scan.SourceType;
import app.player2.MixedListAdapter;
import app.source.TvDialogBuilder;
import app.task.DialogDismissListener;
import danmaku.DanmakuMultiActionListener;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ScanScopeClickListener implements View.OnClickListener {
    public final ScanScopeManagerActivity activity;
    public final int kind;

    public ScanScopeClickListener(ScanScopeManagerActivity scanScopeManagerActivity, int i) {
        this.kind = i;
        this.activity = scanScopeManagerActivity;
    }

    @Override
    public final void onClick(View view) {
        ScanScopeManagerActivity scanScopeManagerActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // When the view model holds a message this button calls startScan; otherwise the
                // add path runs only while no scan is running and nothing is loading.
                if (scanScopeManagerActivity.getViewModel().message.getValue() != null) {
                    scanScopeManagerActivity.getViewModel().startScan();
                } else if (!(Boolean) scanScopeManagerActivity.getViewModel().scanningState.getValue()
                        && !(Boolean) scanScopeManagerActivity.getViewModel().isLoading.getValue()) {
                    ScanScopeViewModel viewModel = scanScopeManagerActivity.getViewModel();
                    MediaSourceEntity value = (MediaSourceEntity) viewModel.selectedSourceState.getValue();
                    if (value != null) {
                        ScopeRepository scopeRepository = viewModel.scanRepository;
                        SourceType type = value.getType();
                        scopeRepository.getClass();
                        // Adding a scope is offered only for network sources; for other source
                        // types the click does nothing.
                        if (scopeRepository.isNetworkSource(type)) {
                            Timber.i("[ScopeManager] user requested add-scan-scope sourceId=%s", new Object[]{scanScopeManagerActivity.sourceId});
                            // The focused scope id and the add button's id are stored as
                            // pendingFocusTarget before the picker opens.
                            String focusedScopeId = scanScopeManagerActivity.focusedScopeId;
                            View addButton = scanScopeManagerActivity.addButton;
                            // addButton is a lateinit view, so reading it before it is assigned
                            // throws the uninitialized-property exception.
                            if (addButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("addButton");
                                throw null;
                            }
                            Integer addButtonId = addButton.getId();
                            scanScopeManagerActivity.pendingFocusTarget = new ScopeFocusTarget(focusedScopeId, addButtonId);
                            String sourceId = scanScopeManagerActivity.sourceId;
                            String sourceName = scanScopeManagerActivity.sourceName;
                            Intrinsics.checkNotNullParameter(sourceId, "sourceId");
                            Intrinsics.checkNotNullParameter(sourceName, "sourceName");
                            // Opens FileBrowserActivity in scope-picking mode for this source;
                            // startActivity returns no result to this listener.
                            Intent intent = new Intent(scanScopeManagerActivity, FileBrowserActivity.class);
                            intent.putExtra("SOURCE_ID", sourceId);
                            intent.putExtra("SOURCE_NAME", sourceName);
                            intent.putExtra("PICK_SCOPE", true);
                            scanScopeManagerActivity.startActivity(intent);
                        }
                    }
                }
                break;
            }
            case 1: {
                Object[] objArr = new Object[4];
                // toSet copies the selection, so toggles made after this click cannot change the
                // set that is logged and rescanned.
                Set selectedIds = kotlin.collections.CollectionsKt.toSet(scanScopeManagerActivity.selectedIds);
                // A fresh random UUID tags this request in every log line it produces, so they can
                // be matched.
                String requestId = UUID.randomUUID().toString();
                objArr[0] = requestId;
                Intrinsics.checkNotNullExpressionValue(requestId, "toString(...)");
                Timber.Forest logger = Timber.Forest;
                objArr[1] = scanScopeManagerActivity.sourceId;
                objArr[2] = selectedIds.size();
                objArr[3] = selectedIds;
                logger.i("[ScopeBatch] UI rescan requestId=%s sourceId=%s count=%d ids=%s", objArr);
                ScanScopeViewModel viewModel = scanScopeManagerActivity.getViewModel();
                viewModel.getClass();
                MediaSourceEntity value = (MediaSourceEntity) viewModel.selectedSourceState.getValue();
                // Nothing happens without a selected source or with an empty selection, and the
                // short-circuit order means tryBeginScan is called only after both checks pass.
                if (value != null && !selectedIds.isEmpty() && viewModel.tryBeginScan(value)) {
                    Iterable scopes = (Iterable) viewModel.scopes.getValue();
                    ArrayList matchingScopes = new ArrayList<>();
                    // Keeps the view model's scopes whose id is selected, in the view model's
                    // order; selected ids no longer present are dropped. Example: scopes [a, b, c]
                    // with selection {c, a, x} give [a, c].
                    for (Object scope : scopes) {
                        if (selectedIds.contains(((ResourceLibraryScopeEntity) scope).getId())) {
                            matchingScopes.add(scope);
                        }
                    }
                    ArrayList scopeIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matchingScopes, 10));
                    for (ResourceLibraryScopeEntity entity : (ArrayList<ResourceLibraryScopeEntity>) matchingScopes) {
                        scopeIds.add(entity.getId());
                    }
                    Timber.Forest scopeLogger = Timber.Forest;
                    scopeLogger.i("[ScopeBatch] manager rescan requestId=%s sourceId=%s ids=%s", new Object[]{requestId, value.getId(), scopeIds});
                    // The status message names the folder count when the tracker accepts the scan,
                    // otherwise says a scan is running and changes can wait until it finishes.
                    boolean accepted = viewModel.scanTracker.startScan(value, scopeIds, "manager-rescan", requestId, true);
                    viewModel.statusMessage.setValue(accepted
                            ? "已开始重新刮削 " + scopeIds.size() + " 个文件夹，可在文件页查看进度"
                            : "正在扫描，完成后可修改");
                    scopeLogger.i("[ScopeManager] rescan sourceId=%s ids=%s accepted=%s", new Object[]{value.getId(), scopeIds, accepted});
                }
                break;
            }
            case 2: {
                Set set = kotlin.collections.CollectionsKt.toSet(scanScopeManagerActivity.selectedIds);
                // An empty selection shows no dialog.
                if (!set.isEmpty()) {
                    // The same BooleanRef goes to the confirm listener and the dismiss listener,
                    // so both see one shared flag.
                    kotlin.jvm.internal.Ref.BooleanRef flagHolder = new kotlin.jvm.internal.Ref.BooleanRef();
                    // The title asks whether to remove N scraping folders; the message says they
                    // stop being scraped, media no other folder covers is hidden, and source files
                    // are not deleted.
                    AlertDialog.Builder builder2 = new TvDialogBuilder(scanScopeManagerActivity).setTitle("移出 " + set.size() + " 个刮削文件夹？");
                    builder2.setMessage("这些文件夹将停止刮削；没有其他刮削文件夹覆盖的媒体会从媒体库隐藏。来源中的原始文件不会被删除。");
                    builder2.setNegativeButton("取消", null);
                    builder2.setPositiveButton("确认移出", new DanmakuMultiActionListener(flagHolder, scanScopeManagerActivity, set, 2));
                    builder2.setOnDismissListener(new DialogDismissListener(scanScopeManagerActivity, flagHolder, 1));
                    AlertDialog dlg = builder2.create();
                    Intrinsics.checkNotNullExpressionValue(dlg, "create(...)");
                    // Stored on the activity, keeping a reference to the open dialog there.
                    scanScopeManagerActivity.dialog = dlg;
                    dlg.show();
                    // -2 is DialogInterface.BUTTON_NEGATIVE, so focus starts on the cancel button
                    // and a single OK press dismisses rather than confirms; the log records
                    // whether focus was taken.
                    boolean requestFocus = dlg.getButton(-2).requestFocus();
                    Timber.i("[ScopeFocus] confirmation opened default=cancel accepted=%s", new Object[]{Boolean.valueOf(requestFocus)});
                }
                break;
            }
            default: {
                // Rows carry their scope id as a String tag; any other tag, null included, only
                // logs a warning.
                Object tag = view.getTag();
                String scopeId;
                if (tag instanceof String) {
                    scopeId = (String) tag;
                } else {
                    scopeId = null;
                }
                if (scopeId == null) {
                    Timber.w("[ScopeManager] row clicked but tag is not a scopeId: %s", new Object[]{view.getTag()});
                } else {
                    MixedListAdapter adapter = scanScopeManagerActivity.adapter;
                    AbstractCollection selectedIds = scanScopeManagerActivity.selectedIds;
                    boolean selected;
                    // remove returns false when the id was absent, so one call both tests and
                    // deselects: a selected id is removed, an unselected one is added.
                    if (!selectedIds.remove(scopeId)) {
                        selectedIds.add(scopeId);
                        selected = true;
                    } else {
                        selected = false;
                    }
                    Timber.i("[ScopeManager] scope selection toggled scopeId=%s selected=%s totalSelected=%d",
                            new Object[]{scopeId, selected, selectedIds.size()});
                    // Only that row is redrawn, and only when the adapter finds it; a negative
                    // index skips the redraw.
                    int indexOfScope = adapter.indexOfScope(scopeId);
                    if (indexOfScope >= 0) {
                        adapter.notifyItemRangeChanged(indexOfScope, 1, null);
                    }
                    // Runs after every toggle so the action buttons follow the new selection.
                    scanScopeManagerActivity.updateActionState();
                }
                break;
            }
        }
    }
}
