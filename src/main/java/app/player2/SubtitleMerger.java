/*
 * Keeps a cue listener on at most one player at a time and passes each cue list through
 * CompatUtils.mergeCuesByLine before showing it. bind must be called for each new player or view;
 * it removes the old listener before attaching a new one.
 */
package app.player2;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import java.util.List;

import app.compat.util.CompatUtils;
import timber.log.Timber;

public final class SubtitleMerger {
    public SubtitleCuesListener cuesListener;
    public boolean loggedMerge;
    public Player player;

    public final void bind(PlayerView playerView, Player newPlayer) {
        SubtitleCuesListener previousListener = this.cuesListener;
        if (previousListener != null) {
            Player previousPlayer = this.player;
            if (previousPlayer != null) {
                previousPlayer.removeListener(previousListener);
            }
        }
        this.cuesListener = null;
        this.player = null;
        if (playerView == null) {
            return;
        }
        playerView.setPlayer(newPlayer);
        SubtitleView subtitleView = playerView.getSubtitleView();
        if (subtitleView == null || newPlayer == null) {
            return;
        }
        // Resetting the flag lets the first merge after each bind be logged once.
        this.loggedMerge = false;
        SubtitleCuesListener listener = new SubtitleCuesListener(this, subtitleView);
        newPlayer.addListener(listener);
        this.player = newPlayer;
        this.cuesListener = listener;
        com.google.common.collect.ImmutableList cues = newPlayer.getCurrentCues().cues;
        // Applies merging to the cues already showing, since onCues reports only later changes.
        mergeCues(subtitleView, cues);
    }

    public final void mergeCues(SubtitleView subtitleView, List cues) {
        List used = CompatUtils.mergeCuesByLine(cues);
        // 沒有任何合併時保留原本的顯示
        if (used == cues) {
            return;
        }
        if (!this.loggedMerge) {
            this.loggedMerge = true;
            Timber.i("[SubtitleMerge] source=native cues=%d->%d", Integer.valueOf(cues.size()), Integer.valueOf(used.size()));
        }
        subtitleView.setCues(used);
    }
}
