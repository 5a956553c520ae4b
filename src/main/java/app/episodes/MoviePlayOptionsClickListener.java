/*
 * Handles the choice in the movie play options dialog: action 0 continues playback and any other
 * action restarts from zero. Both branches set the shared BooleanRef first, so the code holding
 * the same ref can tell that an option was picked.
 */
package app.episodes;

import android.content.DialogInterface;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import timber.log.Timber;
import app.media6.MediaVersion;
import app.media6.PlaybackStartRequest;
import kotlin.jvm.internal.Ref;
import app.combined.VersionSelection;

public final class MoviePlayOptionsClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Ref.BooleanRef state;
    public final LocalDetailsActivity activity;
    public final String path;

    public MoviePlayOptionsClickListener(Ref.BooleanRef flagHolder, LocalDetailsActivity localDetailsActivity, String path, int action) {
        this.action = action;
        this.state = flagHolder;
        this.activity = localDetailsActivity;
        this.path = path;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        String path = this.path;
        LocalDetailsActivity localDetailsActivity = this.activity;
        Ref.BooleanRef flagHolder = this.state;
        switch (action) {
            case 0:
                int position = LocalDetailsActivity.DEFAULT_POSITION;
                flagHolder.element = true;
                Timber.i("[MoviePlayOptions] selected continue playback", new Object[0]);
                // Continuing passes the dialog's path straight to requestPlayback.
                localDetailsActivity.requestPlayback(path);
                break;
            default:
                int defaultPosition = LocalDetailsActivity.DEFAULT_POSITION;
                flagHolder.element = true;
                MediaVersionController controller = localDetailsActivity.getEpisodeLoader();
                VersionSelection selection = controller.lock;
                if (selection != null) {
                    // Locking the selection before playback starts keeps the chosen version fixed
                    // for this play request.
                    selection.locked = true;
                }
                MediaVersion version = controller.state.selectedVersion();
                PlaybackStartRequest playbackStartRequest = null;
                if (version != null) {
                    Timber.i("[DetailVersions] locked reason=play gen=%d", Integer.valueOf(controller.generation.get()));
                    // Restart uses position 0 with the flag set to true.
                    playbackStartRequest = new PlaybackStartRequest(version, 0L, true);
                }
                Timber.i("[MoviePlayOptions] selected restart: versionAvailable=%s", Boolean.valueOf(playbackStartRequest != null));
                if (playbackStartRequest != null) {
                    localDetailsActivity.playVersion(playbackStartRequest);
                } else {
                    // With no version selected, the activity's own media path is preferred and the
                    // dialog's path is only the fallback.
                    String mediaPath = localDetailsActivity.mediaPath;
                    if (mediaPath == null) {
                        mediaPath = path;
                    }
                    localDetailsActivity.playEpisode(mediaPath, localDetailsActivity.fallbackTitle, true);
                }
                break;
        }
    }
}
