/*
 * Forwards a dialog's cancellation to the activity's cross-resume handler, passing the busy flag,
 * activity and pending callback captured at construction.
 */
package app.episodes;

import android.content.DialogInterface;

import app.lang.BusyFlag;
import app.playback4.CancelCallback;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

public final class LocalDetailsCancelListener implements DialogInterface.OnCancelListener {
    public final BusyFlag scope;
    public final LocalDetailsActivity activity;
    public final CancelCallback pendingCallback;

    public LocalDetailsCancelListener(BusyFlag busyFlag, LocalDetailsActivity localDetailsActivity, CancelCallback cancelCallback) {
        this.scope = busyFlag;
        this.activity = localDetailsActivity;
        this.pendingCallback = cancelCallback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CancelCallback cancelCallback = this.pendingCallback;
        // The dialog interface itself is not forwarded, and null is passed as the last argument.
        LocalDetailsActivity.handleCrossResumeChoice(this.scope, this.activity, cancelCallback, null);
    }
}
