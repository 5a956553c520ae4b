/*
 * One Runnable class serves two unrelated jobs, chosen by mode and set by whichever constructor
 * built it. The generic fields target, stamp and p1 to p5 take a different meaning for each job.
 * Mode 0, built from an EngineController, asks the backend for a Dolby Vision setting and posts
 * the extended probe result to the main thread. Any other mode, built from a DiscoverFragment,
 * reselects a remembered item in a row, but only while the fragment still matches the stamp and
 * its grid still has focus.
 */
package app.engine;

import android.os.SystemClock;

import androidx.compose.foundation.text.selection.SelectionActionLambda;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.media3.session.legacy.SessionUtils;

import app.media.internal.SwitchedLambda;
import keys.TaskKeys;
import runtime.Holder;

import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.browsing.discover.DiscoverPage;

import java.util.Iterator;

import ordering.IntRangeIterator;
import logging.AppLog;
import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

// Mode 0 runs the Dolby Vision config probe off the main thread; mode 1 restores focus in the Discover grid.
public final class ProbeRunnable implements Runnable {
    /**
     * The probe constructor sets 0 and the Discover constructor sets 1.
     */
    public final int mode;
    public final Object p1;
    public final Object p2;
    /**
     * Holds the probe start time in mode 0, and in mode 1 the fragment's resumeGeneration at the
     * time the task was built.
     */
    public final long stamp;
    public final Object target;
    public final int p3_index;
    public final Object p4;
    public final Object p5;

    public ProbeRunnable(DiscoverFragment fragment, long stamp, VerticalGridView grid, ListRow row, int index, DiscoverPage page, Object item) {
        this.mode = 1;
        this.target = fragment;
        this.stamp = stamp;
        this.p1 = grid;
        this.p2 = row;
        this.p3_index = index;
        this.p4 = page;
        this.p5 = item;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                EngineController controller = (EngineController) this.target;
                String key = (String) this.p1;
                ProbeConfig base = (ProbeConfig) this.p2;
                int generation = this.p3_index;
                Holder timeout = (Holder) this.p4;
                SwitchedLambda sink = (SwitchedLambda) this.p5;

                Integer dvCheckMode = null;
                try {
                    // The backend is called with the media key and a callback bound to this
                    // generation. A thrown Exception is logged by type only and leaves dvCheckMode
                    // null.
                    dvCheckMode = ((Integer) controller.backend.invoke(key, new SelectionActionLambda(generation, 2, controller)));
                } catch (Exception e) {
                    Logger2 logger = AppLog.log;
                    logger.tag("EngineSwitch");
                    logger.warn("[EngineProbe] event=DV_CONFIG_FAILED type=%s", e.getClass().getSimpleName());
                }


                // The copy is made even when the call failed, so after an Exception the sink still
                // gets a result, with a null setting.
                ProbeConfig probeConfig = ProbeConfig.copy(base, dvCheckMode, 1015);

                String stage = "probe+dvConfig";
                // Elapsed time counts from the original probe start, so it covers both probe
                // stages.
                long elapsedRealtime = SystemClock.elapsedRealtime() - stamp;
                EngineController.postToHandler(generation, sink, new ProbeResult(probeConfig, stage, elapsedRealtime), controller, timeout);
                break;
            }
            default: {
                DiscoverFragment fragment = (DiscoverFragment) this.target;
                VerticalGridView grid = (VerticalGridView) this.p1;
                ListRow row = (ListRow) this.p2;
                DiscoverPage page = (DiscoverPage) this.p4;

                // The restore is skipped if the stamp no longer equals resumeGeneration, the grid
                // was replaced, or focus has left the grid.
                if (fragment.resumeGeneration == this.stamp && fragment.getVerticalGridView() == grid && grid.hasFocus()) {
                    if (!fragment.isRemoving()) {
                        ArrayObjectAdapter rowsAdapter = fragment.rowsAdapter;
                        if (rowsAdapter == null) {
                            // An unset rowsAdapter throws here instead of skipping the restore.
                            Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                            throw null;
                        }
                        int rowIndex = rowsAdapter.indexOf(row);
                        // A row that is no longer in the adapter is skipped.
                        if (rowIndex >= 0) {
                            ObjectAdapter rowItems = row.getAdapter();
                            Object missingItem = this.p5;

                            Object match = null;
                            // Finds the first item whose TaskKeys key equals the remembered item's
                            // key, so a rebuilt row still finds the same entry at its new
                            // position.
                            Iterator iterator = SessionUtils.intRangeOf(0, rowItems.size()).iterator();
                            while (true) {
                                if (!((IntRangeIterator) iterator).hasNext) {
                                    break;
                                }
                                int idx = (int) ((IntRangeIterator) iterator).next();
                                if (Intrinsics.areEqual(TaskKeys.keyOf(rowItems.get(idx)), TaskKeys.keyOf(missingItem))) {
                                    match = Integer.valueOf(idx);
                                    break;
                                }
                            }

                            Integer foundIndex = (Integer) match;

                            int targetPos;
                            if (foundIndex != null) {
                                targetPos = foundIndex.intValue();
                            } else {
                                // Without a key match, the saved index is clamped to the row. For
                                // example, index 7 in a row of 5 gives 4, and an empty row gives 0
                                // because lastIndex is floored at 0.
                                int lastIndex;
                                lastIndex = rowItems.size() - 1;
                                if (lastIndex < 0) {
                                    lastIndex = 0;
                                }

                                targetPos = SessionUtils.coerceIn(this.p3_index, 0, lastIndex);
                            }

                            ListRowPresenter.SelectItemViewHolderTask request = new ListRowPresenter.SelectItemViewHolderTask(targetPos);
                            request.setSmoothScroll(false);
                            fragment.setSelectedPosition(rowIndex, false, request);
                            fragment.loadedRows = rowIndex;
                            fragment.pendingRows = targetPos;

                            AppLog.log.debug("[DiscoverCache] focus preserved ranking=%s row=%d item=%d key=%s", page.getRanking().getId(), rowIndex, targetPos, TaskKeys.keyOf(missingItem));
                        }
                    }
                }
            }
            return;
        }
    }

    public ProbeRunnable(EngineController controller, String key, ProbeConfig base, long stamp, int index, Holder timeout, SwitchedLambda sink) {
        this.mode = 0;
        this.target = controller;
        this.p1 = key;
        this.p2 = base;
        this.stamp = stamp;
        this.p3_index = index;
        this.p4 = timeout;
        this.p5 = sink;
    }
}
