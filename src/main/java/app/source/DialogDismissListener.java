/*
 * Runs one of four dismiss actions picked by target, with action cast to the matching type:
 * cancelling a running Job, clearing an activity's reference to its prompt dialog, returning focus
 * to a view, or logging whether a play option was chosen.
 */
package app.source;

import android.content.DialogInterface;
import android.view.View;

import timber.log.Timber;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object action;
    public final int target;

    public DialogDismissListener(int i, Object obj) {
        this.target = i;
        this.action = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.target) {
            case 0:
                Job job = (Job) ((Ref.ObjectRef) this.action).element;
                // An empty ref means there is nothing to cancel.
                if (job == null) {
                    return;
                } else {
                    job.cancel(null);
                    break;
                }
            case 1:
                ((DualTabMainActivity) this.action).updatePromptDialog = null;
                break;
            case 2:
                View view = (View) this.action;
                int defaultFlags = FileBrowserActivity.RESULT_NONE;
                // Focus is requested only while the view is still attached to a window.
                if (view != null && view.isAttachedToWindow()) {
                    view.requestFocus();
                }
                break;
            default:
                // Any target other than 0 to 2 reaches this case.
                Ref.BooleanRef this_3 = (Ref.BooleanRef) this.action;
                int defaultFlags2 = LocalDetailsActivity.DEFAULT_FLAGS;
                Timber.Forest logger2 = Timber.Forest;
                logger2.d("[MoviePlayOptions] dialog dismissed: selected=%s", new Object[]{Boolean.valueOf(this_3.element)});
                break;
        }
    }
}
