/*
 * One-shot media3 listener for a player swapped into the fragment: it waits for the player to
 * settle, applies any pending external subtitle selection once it is ready, then removes itself.
 * It also detaches at once when the fragment's controller generation or current player no longer
 * match the ones it was created for, so an outdated listener acts on nothing.
 */
package app.player2;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import timber.log.Timber;
import app.module2.PlayerEngineSwitcher;

import java.util.Objects;

public final class HotUpdatePlayerListener implements Player.Listener {
    public final LocalVideoPlayerFragment fragment;
    public final Integer expectedId;
    public final ExoPlayer player;

    public HotUpdatePlayerListener(LocalVideoPlayerFragment fragment, Integer expectedId, ExoPlayer player) {
        this.fragment = fragment;
        this.expectedId = expectedId;
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        PlayerEngineSwitcher controller = this.fragment.playbackController;
        if (!Objects.equals(controller != null ? Integer.valueOf(controller.getPlayerGeneration()) : null, this.expectedId) || this.fragment.player != this.player) {
            this.player.removeListener(this);
            return;
        }
        // State codes follow Player: 1 (idle) and 4 (ended) detach, 3 (ready) applies the pending
        // selection and then detaches, and 2 (buffering) keeps listening.
        if (state != 1) {
            if (state != 3) {
                if (state != 4) {
                    return;
                }
            } else {
                Timber.d("[HotUpdate] STATE_READY, checking pending selection...");
                if (this.fragment.pendingExternalTrackId != null) {
                    this.fragment.applyPendingSubtitleSelection();
                }
                this.player.removeListener(this);
                return;
            }
        }
        this.player.removeListener(this);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Timber.e(error, "[HotUpdate] Error occurred.");
        this.player.removeListener(this);
    }
}
