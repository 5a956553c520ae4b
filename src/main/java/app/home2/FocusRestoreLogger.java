/*
 * Runnable that restores focus on the home rows and then logs the restore. It sets the fragment's
 * focusEntryPending flag, calls the fragment's z0 with the row position and an a0_2 option built
 * from the item position, schedules a ResetFlagRunnable 300 ms later on the fragment's e0 view
 * when that view exists, and writes one Timber info line with the reason, consume flag, row
 * against the rows adapter size, header id, item against item count and the requested item key.
 */
package app.home2;

import android.view.View;

import androidx.leanback.widget.b2_2;

import com.garretec.tv.ui.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FocusRestoreLogger implements Runnable {
    public final HomeFragment fragment;
    public final int position;
    public final int rowPosition;
    public final String reason;
    public final boolean consume;
    public final androidx.leanback.widget.e1_2 listRow;
    public final int itemCount;
    public final HomeFocusState state;

    public FocusRestoreLogger(HomeFragment homeFragment, int i, int i2, String str, boolean z, androidx.leanback.widget.e1_2 listRow, int i3, HomeFocusState homeFocusState) {
        this.fragment = homeFragment;
        this.position = i;
        this.rowPosition = i2;
        this.reason = str;
        this.consume = z;
        this.listRow = listRow;
        this.itemCount = i3;
        this.state = homeFocusState;
    }

    @Override
    public final void run() {
        this.fragment.focusEntryPending = true;
        androidx.leanback.widget.a0_2 option = new androidx.leanback.widget.a0_2(this.position);
        option.b = false;
        this.fragment.z0(this.rowPosition, false, option);
        View rootView = this.fragment.e0;
        if (rootView != null) {
            rootView.postDelayed(new ResetFlagRunnable(this.fragment, 0), 300L);
        }
        Object[] objArr = new Object[8];
        objArr[0] = this.reason;
        objArr[1] = this.consume;
        objArr[2] = this.rowPosition;
        androidx.leanback.widget.b_2 adapter = this.fragment.rowsAdapter;
        // rowsAdapter is a late-initialised property; if it is still unset, the run throws here
        // after the focus call instead of logging.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
            throw null;
        }
        objArr[3] = Integer.valueOf(adapter.A.size());
        b2_2 row = this.listRow;
        Long headerId = null;
        // headerId stays null when no listRow was given or it has no header, and the %s slot then
        // prints "null".
        if (row != null) {
            androidx.leanback.widget.v0_2 header = row.a;
            if (header != null) {
                headerId = header.z;
            }
        }
        objArr[4] = headerId;
        objArr[5] = this.position;
        objArr[6] = this.itemCount;
        objArr[7] = this.state.itemKey;
        timber.log.Timber.i("[Home][FocusRestore] restore reason=%s consume=%s row=%d/%d headerId=%s item=%d/%d requestedItemKey=%s", objArr);
    }
}
