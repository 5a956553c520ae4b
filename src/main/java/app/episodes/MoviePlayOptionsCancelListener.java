/*
 * When the movie play options dialog is cancelled, this logs it and moves focus back to the play
 * button so the remote keeps a focused control.
 */
package app.episodes;

import android.content.DialogInterface;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import timber.log.Timber;

public final class MoviePlayOptionsCancelListener implements DialogInterface.OnCancelListener {
    public final LocalDetailsActivity activity;

    public MoviePlayOptionsCancelListener(LocalDetailsActivity localDetailsActivity) {
        this.activity = localDetailsActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int position = LocalDetailsActivity.DEFAULT_POSITION;
        Timber.i("[MoviePlayOptions] playback options cancelled", new Object[0]);
        // The reason string names this cancel path in focusPlayButton.
        this.activity.focusPlayButton("movie_play_options_cancel");
    }
}
