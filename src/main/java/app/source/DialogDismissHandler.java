/*
 * Runs one of four cleanups when a source dialog is dismissed, selected by index, with target cast
 * to what that case needs. It can cancel a stored job, drop an activity's reference to its update
 * prompt, return focus to a view, or log a selection. Any index above 2 takes the logging case.
 */
package app.source;

import android.content.DialogInterface;
import android.view.View;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import uj.d0_2;
import uj.z_2;
import vm.u1_2;
import timber.log.Timber;

/** Generic OnDismissListener for the source dialogs. */
public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    /**
     * index must agree with the runtime type of target, or the cast in onDismiss throws
     * ClassCastException.
     */
    public final int index;
    public final Object target;

    public DialogDismissHandler(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (index) {
            case 0: {
                // Cancel the running job, if any
                d0_2 h = (d0_2) target;
                u1_2 job = (u1_2) h.i;
                // The i field can be null when nothing was stored, and then the call on it is
                // skipped.
                if (job != null) {
                    job.q(null);
                }
                return;
            }
            case 1: {
                // DualTabMainActivity — clear updatePromptDialog reference
                DualTabMainActivity activity = (DualTabMainActivity) target;
                // Cleared so the activity stops holding the dialog that has just gone.
                activity.updatePromptDialog = null;
                return;
            }
            case 2: {
                // FileBrowserActivity — restore focus to the given view
                View fav = (View) target;
                int NO_FLAGS = FileBrowserActivity.NO_FLAGS;
                // target may be null here, and a detached view cannot take focus, so focus is
                // requested only while the view is in a window.
                if (fav != null && fav.isAttachedToWindow()) {
                    fav.requestFocus();
                }
                return;
            }
            default: {
                // LocalDetailsActivity: log the play options dialog dismissal
                int stable = LocalDetailsActivity.$stable;
                // Field i of the z_2 target is logged as the selection it held when the dialog
                // closed.
                Object[] arr = {((z_2) target).i};
                Timber.d("[MoviePlayOptions] dialog dismissed: selected=%s", arr);
                return;
            }
        }
    }
}
