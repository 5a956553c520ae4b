/*
 * Player listener bound to one LocalVideoPlayerFragment, one expected generation value and one
 * ExoPlayer. When that player reports state 3 (logged as STATE_READY), it applies the fragment's
 * pending subtitle selection if an external source key is set, then calls U with itself. It also
 * calls U with itself on errors, on states 1 and 4, and whenever the fragment's engine generation
 * or player no longer matches.
 */
package app.player.ui2;

import androidx.media3.exoplayer.ExoPlayer;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import app.engine.MpvBackend2;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleSelectionListener implements androidx.media3.common.s2.d_2 {

    public final LocalVideoPlayerFragment fragment;

    public final Integer targetSeasonId;

    public final ExoPlayer player;

    public SubtitleSelectionListener(LocalVideoPlayerFragment localVideoPlayerFragment, Integer targetSeasonId, ExoPlayer player) {
        this.fragment = localVideoPlayerFragment;
        this.targetSeasonId = targetSeasonId;
        this.player = player;
    }

    @Override
    public final void J(int playbackState) {
        LocalVideoPlayerFragment localVideoPlayerFragment = this.fragment;
        MpvBackend2 mpvBackend2 = localVideoPlayerFragment.engineSession;
        // A null engineSession compares as null, which matches only when targetSeasonId is also
        // null.
        boolean sameGeneration = Intrinsics.areEqual(mpvBackend2 != null ? Integer.valueOf(mpvBackend2.playerGeneration) : null, this.targetSeasonId);
        androidx.media3.common.s2 listenedPlayer = this.player;
        if (sameGeneration && localVideoPlayerFragment.player == listenedPlayer) {
            if (playbackState != 1) {
                if (playbackState == 3) {
                    pw.c_2.a.b("[HotUpdate] STATE_READY, checking pending selection...");
                    if (localVideoPlayerFragment.externalSourceKey != null) {
                        localVideoPlayerFragment.applyPendingSubtitleSelection();
                    }
                    listenedPlayer.U(this);
                    return;
                }
                // States other than 1, 3 and 4 return here without calling U; 1 and 4 fall through
                // to the call below.
                if (playbackState != 4) {
                    return;
                }
            }
            listenedPlayer.U(this);
            return;
        }
        listenedPlayer.U(this);
    }

    @Override
    public final void p0(androidx.media3.common.q2_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        pw.c_2.a.e(error, "[HotUpdate] Error occurred.");
        this.player.U(this);
    }

}
