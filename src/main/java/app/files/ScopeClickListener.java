/*
 * Handles clicks in ScanScopeManagerActivity, with the branch chosen by the mode. Each branch
 * reads state from the activity's MediaSourceViewModel and its selectedIds set: mode 0 starts a
 * pending scan or opens FileBrowserActivity to pick a new scope, mode 1 queues a rescan of the
 * selected scopes, mode 2 asks before removing them, and other modes toggle the clicked row's
 * selection. Timber lines along each path record ids and outcomes, with a random request id tying
 * the rescan log lines together.
 */
package app.files;

import android.content.Intent;
import android.view.View;

import app.danmaku.MoveConfirmListener;
import timber.log.Timber;
import app.scan.SourceType;
import app.player.ui2.MultiTypeAdapter;
import app.runtime.BusyFlag;
import app.scan.ImportEligibility;
import app.source.AlertDialogBuilder;
import app.tasks.DialogDismissListener;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;
import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public final class ScopeClickListener implements android.view.View.OnClickListener {

    /**
     * 0 starts or picks, 1 rescans, 2 removes, and any other value treats the clicked view as a
     * scope row.
     */
    public final int mode;

    public final ScanScopeManagerActivity activity;

    public ScopeClickListener(ScanScopeManagerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        int mode = this.mode;
        ScanScopeManagerActivity activity = this.activity;

        switch (mode) {
            case 0: {
                {
                    int initialGeneration = ScanScopeManagerActivity.initialGeneration;
                    // A non-null pending action wins and the click only calls startScan. Otherwise
                    // the picker opens only when busy and ready both read false, a source entity
                    // is loaded and ImportEligibility accepts its type; if any check fails the
                    // click does nothing.
                    if (activity.getViewModel().pendingAction.state.getValue() != null) {
                        activity.getViewModel().startScan();
                    } else if (!((Boolean) activity.getViewModel()
                            .busy.state.getValue()).booleanValue()) {
                        if (!((Boolean) activity.getViewModel()
                                .ready.state.getValue()).booleanValue()) {
                            MediaSourceViewModel vm = activity.getViewModel();
                            // sourceIdState is read as a whole MediaSourceEntity, not an id; null
                            // means no source is loaded yet.
                            MediaSourceEntity sVal = (MediaSourceEntity) vm.sourceIdState.getValue();
                            if (sVal != null) {
                                SourceType typeVal = sVal.getType();
                                if (ImportEligibility.isScopeCapable(typeVal)) {
                                    Timber.i(
                                            "[ScopeManager] user requested add-scan-scope sourceId=%s",
                                            activity.sourceId
                                    );
                                    String focusedIdValue = activity.focusedScopeId;
                                    View addBtn = activity.addButton;
                                    Integer id = addBtn.getId();
                                    // The focused scope id and the add button's view id are stored
                                    // as pendingPickerTarget before startActivity, so the record
                                    // is already set while the picker runs; ScopeFocusTarget is
                                    // the same type ScopeRescanRunnable passes to
                                    // restoreFocusTarget.
                                    ScopeFocusTarget target = new ScopeFocusTarget(
                                            focusedIdValue,
                                            id
                                    );
                                    activity.pendingPickerTarget = target;
                                    String srcId = activity.sourceId;
                                    String srcName = activity.sourceName;
                                    // The picker gets the source id and name plus PICK_SCOPE set
                                    // to true; these string keys must match the names the
                                    // receiving activity reads.
                                    Intent pickIntent = new Intent(
                                            activity,
                                            FileBrowserActivity.class
                                    );
                                    pickIntent.putExtra(
                                            "SOURCE_ID",
                                            srcId
                                    );
                                    pickIntent.putExtra(
                                            "SOURCE_NAME",
                                            srcName
                                    );
                                    pickIntent.putExtra(
                                            "PICK_SCOPE",
                                            true
                                    );
                                    activity.startActivity(pickIntent);
                                }
                            }
                        }
                    }
                    break;
                }
            }
            case 1: {
                {
                    // Later steps work on selectedSnapshot, the set s_2.F0 returns for
                    // selectedIds, rather than on selectedIds itself; the fresh UUID requestId
                    // links this log line to the two rescan log lines below.
                    Set selectedSnapshot = kotlin.collections.s_2.F0(activity.selectedIds);
                    String requestId = UUID.randomUUID().toString();
                    Object[] logArgs = new Object[]{
                            requestId,
                            activity.sourceId,
                            selectedSnapshot.size(),
                            selectedSnapshot
                    };
                    Timber.i(
                            "[ScopeBatch] UI rescan requestId=%s sourceId=%s count=%d ids=%s",
                            logArgs
                    );
                    MediaSourceViewModel viewModel = activity.getViewModel();
                    MediaSourceEntity sourceVal = (MediaSourceEntity) viewModel.sourceIdState.getValue();
                    // After the first log line, the rescan stops with no further effect when no
                    // source is loaded, the snapshot is empty or canStartAction refuses the
                    // source.
                    if (sourceVal != null) {
                        if (!selectedSnapshot.isEmpty()) {
                            boolean accepted = viewModel.canStartAction(sourceVal);
                            if (accepted) {
                                // Scopes are kept in sourcesState order, not selection order, and
                                // selected ids with no matching scope drop out: selecting {c, a,
                                // x} over scopes [a, b, c] gives scopeIds [a, c]. If none match,
                                // enqueue still runs with an empty list.
                                Iterable sources = (Iterable) viewModel.sourcesState.getValue();
                                ArrayList matching = new ArrayList();
                                for (Object element : sources) {
                                    ResourceLibraryScopeEntity scopeEntity =
                                            (ResourceLibraryScopeEntity) element;
                                    if (selectedSnapshot.contains(scopeEntity.getId())) {
                                        matching.add(element);
                                    }
                                }
                                ArrayList scopeIds =
                                        new ArrayList(kotlin.collections.t_2.A(
                                                matching,
                                                10
                                        ));
                                for (Object item : matching) {
                                    ResourceLibraryScopeEntity scope =
                                            (ResourceLibraryScopeEntity) item;
                                    Object id = scope.getId();
                                    scopeIds.add(id);
                                }
                                Object[] rescanLogArgs = new Object[]{
                                        requestId,
                                        sourceVal.getId(),
                                        scopeIds
                                };
                                Timber.i(
                                        "[ScopeBatch] manager rescan requestId=%s sourceId=%s ids=%s",
                                        rescanLogArgs
                                );
                                // The enqueue result alone picks the message: when true, c_2.f
                                // joins the count with the two pieces, so 2 ids give a note that
                                // re-scraping of 2 folders has started with progress on the files
                                // page; when false, the message says scanning is in progress and
                                // changes can be made afterwards.
                                boolean canEnqueue = viewModel.scanQueue.enqueue(
                                        sourceVal,
                                        scopeIds,
                                        "manager-rescan",
                                        requestId,
                                        true
                                );
                                viewModel.messageState.setValue(
                                        canEnqueue
                                                ? androidx.work.impl.background.systemjob.c_2.f(
                                                scopeIds.size(),
                                                "已开始重新刮削 ",
                                                " 个文件夹，可在文件页查看进度"
                                        )
                                                : "正在扫描，完成后可修改"
                                );
                                Timber.i(
                                        "[ScopeManager] rescan sourceId=%s ids=%s accepted=%s",
                                        sourceVal.getId(),
                                        scopeIds,
                                        canEnqueue
                                );
                            }
                        }
                    }
                    break;
                }
            }
            case 2: {
                {
                    // The removal prompt appears only for a non-empty selection; its title embeds
                    // the count, so 3 ids read as a question about removing 3 folders, and the
                    // body says they stop being scraped, media no other scope covers is hidden,
                    // and source files stay.
                    Set selectedSnapshot = kotlin.collections.s_2.F0(activity.selectedIds);
                    if (!selectedSnapshot.isEmpty()) {
                        // One BusyFlag instance is handed to both MoveConfirmListener and
                        // DialogDismissListener, so whatever one records in it the other sees.
                        BusyFlag confirmed = new BusyFlag(0);
                        Object[] focusLogArgs = new Object[1];
                        int size = selectedSnapshot.size();
                        androidx.appcompat.app.q_2 dialogBuilder =
                                new AlertDialogBuilder(activity).setTitle(
                                        "移出 " + size + " 个刮削文件夹？"
                                );
                        dialogBuilder.a.f = "这些文件夹将停止刮削；没有其他刮削文件夹覆盖的媒体会从媒体库隐藏。来源中的原始文件不会被删除。";
                        dialogBuilder.a(
                                "取消",
                                null
                        );
                        // The confirm listener also receives the activity, the same
                        // selectedSnapshot that sized the title, and code 2.
                        dialogBuilder.c(
                                "确认移出",
                                new MoveConfirmListener(
                                        confirmed,
                                        activity,
                                        selectedSnapshot,
                                        2
                                )
                        );
                        DialogDismissListener dismiss = new DialogDismissListener(
                                activity,
                                confirmed,
                                1
                        );
                        dialogBuilder.a.o = dismiss;
                        androidx.appcompat.app.r_2 dialog = dialogBuilder.create();
                        // The dialog is kept in currentDialog before show, so the activity holds a
                        // reference to it while it is open.
                        activity.currentDialog = dialog;
                        dialog.show();
                        // Focus the cancel button so the destructive action is not the default
                        boolean defaultFocused = dialog.f(-2).requestFocus();
                        // The log records whether requestFocus returned true, that is, whether the
                        // button actually accepted focus.
                        focusLogArgs[0] = defaultFocused;
                        Timber.i(
                                "[ScopeFocus] confirmation opened default=cancel accepted=%s",
                                focusLogArgs
                        );
                    }
                    break;
                }
            }
            default: {
                // Only a String tag counts as a scope id; a null or any other tag type logs a
                // warning and changes nothing.
                Object tagValue = v.getTag();
                String scopeId;
                if (tagValue instanceof String) {
                    scopeId = (String) tagValue;
                } else {
                    scopeId = null;
                }
                if (scopeId == null) {
                    Timber.w(
                            "[ScopeManager] row clicked but tag is not a scopeId: %s",
                            v.getTag()
                    );
                } else {
                    MultiTypeAdapter adapter = activity.adapter;
                    AbstractCollection selectedIds = activity.selectedIds;
                    boolean selected;
                    // remove doubles as the membership test: if it returns false the id was absent
                    // and is added. With {a} selected, clicking a leaves 0 selected with
                    // selected=false, while clicking b gives 2 with selected=true.
                    if (!selectedIds.remove(scopeId)) {
                        selectedIds.add(scopeId);
                        selected = true;
                    } else {
                        selected = false;
                    }
                    Object[] toggleLogArgs = new Object[]{
                            scopeId,
                            selected,
                            selectedIds.size()
                    };
                    Timber.i(
                            "[ScopeManager] scope selection toggled scopeId=%s selected=%s totalSelected=%d",
                            toggleLogArgs
                    );
                    int index = adapter.indexOfId(scopeId);
                    // The call on adapter.a for this one row runs only when indexOfId finds it;
                    // refreshActionState runs either way after the toggle.
                    if (index >= 0) {
                        adapter.a.e(
                                index,
                                1,
                                null
                        );
                    }
                    activity.refreshActionState();
                }
                break;
            }
        }
    }
}
