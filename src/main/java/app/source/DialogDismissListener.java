package app.source;

import android.content.DialogInterface;
import android.view.View;

import timber.log.Timber;
import app.state.DetailsState;
import app.state.FlagHolder;
import app.tasks.CancellableTask;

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
                // If no job was stored, nothing happens. Otherwise the job is cancelled without a
                // cause.
                CancellableTask job = (CancellableTask) ((DetailsState) this.action).value;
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
                int defaultFlags = FileBrowserActivity.DEFAULT_FLAGS;
                // view may be null. Focus is requested only while the view is still attached to a
                // window.
                if (view != null && view.isAttachedToWindow()) {
                    view.requestFocus();
                }
                break;
            default:
                FlagHolder this_3 = (FlagHolder) this.action;
                int defaultFlags2 = LocalDetailsActivity.DEFAULT_FLAGS;
                Timber.Forest logger2 = Timber.Forest;
                // This logs the selection that is held at the time of dismissal.
                logger2.d("[MoviePlayOptions] dialog dismissed: selected=%s", new Object[]{this_3.value});
                break;
        }
    }
}
