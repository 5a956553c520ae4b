package app.home2;

import android.view.View;

import androidx.leanback.widget.a0_2;
import androidx.leanback.widget.b2_2;
import androidx.leanback.widget.b_2;
import androidx.leanback.widget.e1_2;
import androidx.leanback.widget.v0_2;

import com.garretec.tv.ui.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posted to reapply a saved focus position. It selects the row and item, then logs the outcome.
 */
public final class FocusRestoreTask implements Runnable {

    public final HomeFragment fragment;

    public final int itemIndex;

    public final int rowIndex;

    public final String reason;

    public final boolean consume;

    public final e1_2 listRow;

    public final int itemCount;

    public final HomeFocusState focusState;

    public FocusRestoreTask(HomeFragment homeFragment, int itemIndex, int rowIndex, String reason, boolean consume, e1_2 listRow, int itemCount, HomeFocusState homeFocusState) {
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
        e1_2 row = this.listRow;
        int count = this.itemCount;
        HomeFragment homeFragment = this.fragment;
        // The flag is set before the selection, and a task posted 300 ms later clears it. If the
        // fragment has no view, nothing here clears it.
        homeFragment.defaultEntryPending = true;
        a0_2 selectTask = new a0_2(item);
        selectTask.b = false;
        homeFragment.setSelectedPosition(this.rowIndex, false, selectTask);
        View view = homeFragment.mView;
        if (view != null) {
            view.postDelayed(new HomeFragmentTask(homeFragment, 0), 300L);
        }
        b_2 rowsAdapter = homeFragment.rowsAdapter;
        Long headerId = null;
        if (rowsAdapter == null) {
            // A missing rows adapter ends the task with an exception. The selection above has
            // already been applied.
            Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
            throw null;
        }
        Integer rowCount = rowsAdapter.B.size();
        b2_2 baseRow = row;
        // headerId stays null when there is no list row or the row has no header.
        if (baseRow != null) {
            v0_2 header = baseRow.a;
            if (header != null) {
                headerId = header.A;
            }
        }
        // Logs row as index/rowCount and item as index/itemCount, along with the requested item
        // key.
        timber.log.Timber.i("[Home][FocusRestore] restore reason=%s consume=%s row=%d/%d headerId=%s item=%d/%d requestedItemKey=%s", str, Boolean.valueOf(consumed), Integer.valueOf(this.rowIndex), rowCount, headerId, Integer.valueOf(item), Integer.valueOf(count), homeFocusState.itemKey);
    }
}
