package app.module2;

import androidx.media3.common.j4_2;
import androidx.media3.common.r2_2;
import androidx.media3.common.t2;
import androidx.media3.common.w2_2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Forwards player events to the host's listener except during a switch. Then most events are only
 * counted in droppedFrames.
 */
public final class DelegatingPlayerListener implements t2.d_2 {
    public final PlayerEngineSwitcher session;

    public DelegatingPlayerListener(PlayerEngineSwitcher session) {
        this.session = session;
    }

    @Override
    public final void D(boolean isPlaying) {
        // isPlaying changes during a switch are dropped without being counted.
        if (!session.isSwitching()) {
            delegate().D(isPlaying);
        }
    }

    @Override
    public final void E(t2 player, w2_2 events) {
        Intrinsics.checkNotNullParameter(player, "player");
        if (!session.isSwitching()) {
            delegate().E(player, events);
        }
    }

    @Override
    public final void H(int volume, boolean isMuted) {
        if (session.isSwitching()) {
            session.droppedFrames++;
        } else {
            delegate().H(volume, isMuted);
        }
    }

    @Override
    public final void J(int playbackState) {
        if (session.isSwitching()) {
            session.droppedFrames++;
            // During a switch, reaching playback state 3 while in SWITCHING ends the switch
            // successfully.
            if (session.state == MediaConverters.SWITCHING && playbackState == 3) {
                session.restoreAfterSwitch("READY", true);
            }
        } else {
            delegate().J(playbackState);
        }
    }

    @Override
    public final void f0() {
        if (session.isSwitching()) {
            // During a switch, the first frame is only recorded and not forwarded.
            session.firstFrameSeen = true;
        } else {
            delegate().f0();
        }
    }

    @Override
    public final void g0(j4_2 tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        if (session.isSwitching()) {
            session.droppedFrames++;
        } else {
            delegate().g0(tracks);
        }
    }

    @Override
    public final void p0(r2_2 playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "error");
        // Errors while probing are ignored here entirely.
        if (session.state == MediaConverters.PROBING) {
            return;
        }
        if (session.isSwitching()) {
            Timber.Forest log = Timber.Forest;
            log.tag("EngineSwitch");
            log.w("[EngineSwitch] event=SWITCH_TARGET_FAILED code=%s", playbackException.b());
            // The session is restored first, and then the host still receives the error.
            session.restoreAfterSwitch("ERROR", false);
            delegate().p0(playbackException);
        } else {
            // An error from mpv with no cause, while mpv was not flagged too slow, hands playback
            // over instead of surfacing the error.
            boolean isMpvFailure = session.currentPlayer == session.mpvPlayer
                && playbackException.getCause() == null
                && !session.mpvTooSlow;
            if (isMpvFailure) {
                session.beginHandoff("MPV_FAILED", FallbackReason.MPV_FAILED_FALLBACK);
            } else {
                delegate().p0(playbackException);
            }
        }
    }

    @Override
    public final void w0(boolean enabled) {
        if (session.isSwitching()) {
            session.droppedFrames++;
        } else {
            delegate().w0(enabled);
        }
    }

    /**
     * The delegate is looked up on every call, so a replaced host listener takes effect
     * immediately.
     */
    public final t2.d_2 delegate() {
        return session.host.listener();
    }
}
