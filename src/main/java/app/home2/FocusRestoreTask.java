/*
 * Restores Home focus to a remembered row and item. The task captures its target and context when
 * built; run then selects the row and item without animation, marks a focus entry as pending and
 * logs the attempt. A HomeFragmentTask of variant 0, posted on the fragment's view 300 ms later,
 * clears that pending flag again.
 */
package app.home2;

import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Row;

import com.garretec.tv.ui.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FocusRestoreTask implements Runnable {

    public final HomeFragment fragment;

    public final int itemIndex;

    public final int rowIndex;

    public final String reason;

    public final boolean consume;

    public final ListRow listRow;

    public final int itemCount;

    public final HomeFocusState focusState;

    public FocusRestoreTask(HomeFragment homeFragment, int itemIndex, int rowIndex, String reason, boolean consume, ListRow listRow, int itemCount, HomeFocusState homeFocusState) {
        this.fragment = homeFragment;
        this.itemIndex = itemIndex;
        this.rowIndex = rowIndex;
        this.reason = reason;
        this.consume = consume;
        this.listRow = listRow;
        this.itemCount = itemCount;
        this.focusState = homeFocusState;
    }

    @Override
    public final void run() {
        HomeFocusState homeFocusState = this.focusState;
        int item = this.itemIndex;
        String str = this.reason;
        boolean consumed = this.consume;
        ListRow row = this.listRow;
        int count = this.itemCount;
        HomeFragment homeFragment = this.fragment;
        // The flag is set before the selection is applied, and only the delayed task posted below
        // clears it.
        homeFragment.focusEntryPending = true;
        // The row is selected without smooth scrolling, and this task moves to the item inside it,
        // also without smooth scrolling, so both jumps are immediate.
        ListRowPresenter.SelectItemViewHolderTask selectTask = new ListRowPresenter.SelectItemViewHolderTask(item);
        selectTask.setSmoothScroll(false);
        homeFragment.setSelectedPosition(this.rowIndex, false, selectTask);
        View view = homeFragment.getView();
        // When the fragment has no view, nothing is posted and focusEntryPending stays true.
        if (view != null) {
            view.postDelayed(new HomeFragmentTask(homeFragment, 0), 300L);
        }
        ArrayObjectAdapter rowsAdapter = homeFragment.rowsAdapter;
        Long headerId = null;
        // An unset rowsAdapter ends the run with Kotlin's uninitialized-property exception, after
        // the selection has already been applied.
        if (rowsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
            throw null;
        }
        Integer rowCount = rowsAdapter.size();
        Row baseRow = row;
        if (baseRow != null) {
            HeaderItem header = baseRow.getHeaderItem();
            if (header != null) {
                headerId = header.getId();
            }
        }
        // consume, the focus state and the header id appear only in this log line; headerId stays
        // null when the row or its header is null.
        timber.log.Timber.i("[Home][FocusRestore] restore reason=%s consume=%s row=%d/%d headerId=%s item=%d/%d requestedItemKey=%s", str, Boolean.valueOf(consumed), Integer.valueOf(this.rowIndex), rowCount, headerId, Integer.valueOf(item), Integer.valueOf(count), homeFocusState.itemKey);
    }
}
