/*
 * A single Runnable type serves two unrelated jobs, chosen by the constructor used. Its fields are
 * generic slots whose meaning depends on the mode. Mode 0 calls the switcher's reader on a
 * background path and hands the Route to EngineSwitcher.postCallback together with the generation
 * it was started under and the shared state reference. Mode 1 must run after a Discover refresh
 * and only acts if the fragment, grid and focus are unchanged since scheduling.
 */
package app.module2;


import android.os.SystemClock;

import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import app.items.ItemKeys;

import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.browsing.discover.DiscoverRanking;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Objects;
import timber.log.Timber;

/**
 * Runnable shared by two tasks. Mode 0 reads the DV configuration for a probe
 * and posts the resulting {@link Route} through the generation gate; a failed
 * read is logged and posted without a configuration. Mode 1 restores focus to
 * an item of a Discover row if the grid still has focus for the same load.
 */
public final class ProbeTask implements Runnable {
  public final int mode;
  public final Object target;
  public final Object secondary;
  public final Object tertiary;
  public final Object payload;
  /**
   * Generation number in mode 0; the preferred column in mode 1, used when the old item is not
   * found.
   */
  public final int position;
  /**
   * Probe start time (elapsedRealtime) in mode 0; the fragment's stop count at scheduling in mode
   * 1.
   */
  public final long startedAt;
  public final Serializable extra;

  /**
   * Builds a mode 0 (DV configuration probe) task.
   */
  public ProbeTask(EngineSwitcher engineSwitch, String replica, InputInfo baseAnalytics, long startedAt, int generation, kotlin.jvm.internal.Ref.ObjectRef state, kotlin.jvm.functions.Function1 cb) {
    this.mode = 0;
    this.target = engineSwitch;
    this.secondary = replica;
    this.tertiary = baseAnalytics;
    this.startedAt = startedAt;
    this.position = generation;
    this.extra = state;
    this.payload = cb;
  }

  /**
   * Builds a mode 1 (focus restore) task.
   */
  public ProbeTask(DiscoverFragment host, long gen, VerticalGridView gridView, ListRow row, int targetRow, DiscoverRanking ranking, Object focusItem) {
    this.mode = 1;
    this.target = host;
    this.startedAt = gen;
    this.secondary = gridView;
    this.tertiary = row;
    this.position = targetRow;
    this.extra = ranking;
    this.payload = focusItem;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        EngineSwitcher engineSwitch = (EngineSwitcher) target;
        String replica = (String) secondary;
        InputInfo baseAnalytics = (InputInfo) tertiary;
        long startedAt = this.startedAt;
        int generation = this.position;
        kotlin.jvm.internal.Ref.ObjectRef state = (kotlin.jvm.internal.Ref.ObjectRef) extra;
        kotlin.jvm.functions.Function1 cb = (kotlin.jvm.functions.Function1) payload;
        Integer blCompatibilityId;
        try {
          // Any exception is caught, so a route is always posted. On failure it carries a null
          // configuration. mediaSourceFactory is the reader (CompositeLambda kind 14).
          blCompatibilityId = (Integer) engineSwitch.mediaSourceFactory.invoke(replica, new app.settings.IndexedTargetTask(generation, 3, engineSwitch));
        } catch (Exception e) {
          Timber.Forest log = Timber.Forest;
          log.tag("EngineSwitch");
          log.w("[EngineProbe] event=DV_CONFIG_FAILED type=%s", e.getClass().getSimpleName());
          blCompatibilityId = null;
        }
        // Elapsed time uses the monotonic elapsedRealtime clock, so wall-clock changes cannot skew
        // it. The generation lets postCallback drop results from a superseded probe.
        EngineSwitcher.postCallback(generation, cb, new Route(InputInfo.copy$default(baseAnalytics, blCompatibilityId, 1015), "probe+dvConfig", SystemClock.elapsedRealtime() - startedAt), engineSwitch, state);
        break;
      case 1:
        DiscoverFragment host = (DiscoverFragment) target;
        long gen = this.startedAt;
        VerticalGridView gridView = (VerticalGridView) secondary;
        ListRow row = (ListRow) tertiary;
        int targetRow = position;
        DiscoverRanking ranking = (DiscoverRanking) extra;
        Object focusItem = payload;
        // Gives up if the fragment has been stopped since scheduling, its grid was replaced, the
        // grid lost focus, or the fragment is being removed.
        if (host.stopCount != (gen) || host.getVerticalGridView() != gridView || !gridView.hasFocus() || host.isRemoving())
          return;
        androidx.leanback.widget.ArrayObjectAdapter rowsAdapter = host.rowsAdapter;
        int rowIndex = rowsAdapter.indexOf(row);
        // The row may have left the adapter meanwhile, and indexOf then returns -1.
        if (rowIndex < 0)
          return;
        ObjectAdapter rowItems = row.getAdapter();
        // Position of the item with the same key as the previously focused one
        Integer restoredPos = null;
        Iterator iterator = kotlin.ranges.RangesKt.until(0, rowItems.size()).iterator();
        while (iterator.hasNext()) {
          Object itemIndex = iterator.next();
          // The first item whose key equals the old item's key wins, so with duplicate keys the
          // earliest position is restored.
          if (Objects.equals(ItemKeys.keyOf(rowItems.get(((Number) itemIndex).intValue())), ItemKeys.keyOf(focusItem))) {
            restoredPos = (Integer) itemIndex;
            break;
          }
        }
        int col;
        if (restoredPos != null)
          col = restoredPos;
        else {
          col = Math.max(0, rowItems.size() - 1);
          // Clamps the preferred column into the row. For example, with 5 items and targetRow 8
          // this gives 4, and an empty row gives 0.
          col = kotlin.ranges.RangesKt.coerceIn(targetRow, 0, col);
        }
        androidx.leanback.widget.ListRowPresenter.SelectItemViewHolderTask options = new androidx.leanback.widget.ListRowPresenter.SelectItemViewHolderTask(col);
        // Jumps straight to the item instead of animating the scroll.
        options.setSmoothScroll(false);
        host.setSelectedPosition(rowIndex, false, options);
        host.focusedRowIndex = rowIndex;
        // Records the chosen row index and column on the fragment.
        host.pendingRowIndex = col;
        Timber.d("[DiscoverCache] focus preserved ranking=%s row=%d item=%d key=%s", ranking.getId(), rowIndex, col, ItemKeys.keyOf(focusItem));
        break;
    }
  }
}
