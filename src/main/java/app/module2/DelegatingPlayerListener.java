/*
 * Forwards Media3 player events from the engine switcher's current player to the host's playback
 * listener, except while session.isSwitching() is true. During a switch, most events are swallowed
 * and counted in session.droppedFrames. A READY state while the state is SWITCHING ends the switch
 * through restoreAfterSwitch, and the first rendered frame only sets session.firstFrameSeen.
 * Errors take their own path: they are ignored while probing, turned into a restore during a
 * switch, and, for an mpv player failure with no cause, turned into a handoff instead of being
 * reported.
 */
package app.module2;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class DelegatingPlayerListener implements Player.Listener {
    public final PlayerEngineSwitcher session;

    public DelegatingPlayerListener(PlayerEngineSwitcher session) {
        this.session = session;
    }

    @Override
    public final void onIsLoadingChanged(boolean isPlaying) {
        // Loading changes during a switch are dropped without being counted.
        if (!session.isSwitching()) {
            delegate().onIsLoadingChanged(isPlaying);
        }
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        Intrinsics.checkNotNullParameter(player, "player");
        if (!session.isSwitching()) {
            delegate().onEvents(player, events);
        }
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean isMuted) {
        if (session.isSwitching()) {
            session.droppedFrames++;
        } else {
            delegate().onDeviceVolumeChanged(volume, isMuted);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (session.isSwitching()) {
            session.droppedFrames++;
            // Playback state 3 is Player.STATE_READY, meaning the switch target is ready, so
            // restoreAfterSwitch is called with true; any other state only bumps the counter.
            if (session.state == MediaConverters.SWITCHING && playbackState == 3) {
                session.restoreAfterSwitch("READY", true);
            }
        } else {
            delegate().onPlaybackStateChanged(playbackState);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        if (session.isSwitching()) {
            session.firstFrameSeen = true;
        } else {
            delegate().onRenderedFirstFrame();
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        if (session.isSwitching()) {
            session.droppedFrames++;
        } else {
            delegate().onTracksChanged(tracks);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "error");
        // This is checked before isSwitching, so errors raised during a probe are neither logged
        // nor forwarded from here.
        if (session.state == MediaConverters.PROBING) {
            return;
        }
        if (session.isSwitching()) {
            Timber.Forest log = Timber.Forest;
            log.tag("EngineSwitch");
            log.w("[EngineSwitch] event=SWITCH_TARGET_FAILED code=%s", playbackException.getErrorCodeName());
            session.restoreAfterSwitch("ERROR", false);
            delegate().onPlayerError(playbackException);
        } else {
            // A handoff with MPV_FAILED_FALLBACK starts only when the mpv player fails, the
            // exception has no underlying cause and mpv is not already flagged too slow; in that
            // case the error itself is not forwarded.
            boolean isMpvFailure = session.currentPlayer == session.mpvPlayer
                && playbackException.getCause() == null
                && !session.mpvTooSlow;
            if (isMpvFailure) {
                session.beginHandoff("MPV_FAILED", FallbackReason.MPV_FAILED_FALLBACK);
            } else {
                delegate().onPlayerError(playbackException);
            }
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean enabled) {
        if (session.isSwitching()) {
            session.droppedFrames++;
        } else {
            delegate().onIsPlayingChanged(enabled);
        }
    }

    /**
     * The listener is looked up on every call, so replacing it on session.host takes effect at
     * once.
     */
    public final Player.Listener delegate() {
        return session.host.getPlaybackListener();
    }
}
