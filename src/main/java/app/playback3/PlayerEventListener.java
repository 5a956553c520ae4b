/*
 * Turns s2.d_2 callbacks into calls on a PlayerHolder. State and play changes become PlayerState
 * values for its listener. Errors and unplayable Dolby Vision tracks go to its diagnostics, and
 * audio session changes rebuild the LoudnessEnhancer held by its LoudnessController. After each
 * state change, J calls w0, so the listener gets a PlayerState from both callbacks.
 */
package app.playback3;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;

import androidx.media3.common.b2_2;
import androidx.media3.common.g1_2;
import androidx.media3.common.h4_2;
import androidx.media3.common.i4_2;
import androidx.media3.common.m4_2;
import androidx.media3.common.q2_2;
import androidx.media3.common.s2;
import androidx.media3.common.w1_2;
import androidx.media3.session.legacy.n_2;

import ab.PlaybackHolder;
import ab.PlaybackListener;

import b8.DolbyVisionFormats;

import playback.PlayerState;

import app.decode.LoudnessController;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.s_2;

import pw.AppLog;

import kotlin.jvm.internal.Intrinsics;
import zi.h0_2;
import zi.i0_2;

/** Bridges ExoPlayer [s2.d_2] events to [PlayerHolder]. */
public final class PlayerEventListener implements s2.d_2 {

    public final PlayerHolder holder;

    public PlayerEventListener(PlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void D(boolean isLoading) {
        AppLog.logger.info("\ud83c\udfac [ExoPlayer] Loading: " + isLoading);
    }

    @Override
    public void H(int reason, boolean refreshValue) {
        // Reason 5 only checks that holder.listener is set, throwing when it is null; other
        // reasons do nothing.
        if (reason == 5) {
            PlaybackHolder playbackHolder = holder;
            if (playbackHolder.listener == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
        }
    }

    @Override
    public void J(int playbackState) {
        // State 4 is also recorded in diagnostics before logging; other states are only logged.
        if (playbackState == 4) {
            holder.diagnostics.recordState("ENDED");
        }
        String state;
        switch (playbackState) {
            case 2: state = "BUFFERING"; break;
            case 3: state = "READY"; break;
            case 4: state = "ENDED"; break;
            case 1: state = "IDLE"; break;
            default: state = "UNKNOWN"; break;
        }
        AppLog.logger.info("\ud83c\udfac [ExoPlayer] State changed: ".concat(state));
        // Passing the player's R() result to w0 makes every state change also report a
        // PlayerState.
        w0(holder.getPlayer().R());
    }

    @Override
    public void N(int reason, b2_2 oldPosition) {
        w1_2 mediaItem = oldPosition != null ? oldPosition.b : null;
        LoudnessController loudness = holder.loudness;
        AppLog.logger.debug("Normalization gain changed to null");
        // Every N callback reapplies the gain through the LoudnessController.
        loudness.applyGain();
    }

    @Override
    public void b(m4_2 videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "size");
        // A size equal to m4_2.d is not forwarded; any other size passes a and b to onVideoSize.
        if (!videoSize.equals(m4_2.d)) {
            PlaybackListener listener = holder.listener;
            if (listener != null) listener.onVideoSize(videoSize.a, videoSize.b);
        }
    }

    @Override public void c0(androidx.media3.common.text.g_2 cueGroup) {
        Intrinsics.checkNotNullParameter(cueGroup, "cueGroup");
        holder.getClass();
    }

    @Override
    public void d(int audioSessionId) {
        LoudnessController loudness = holder.loudness;
        AppLog.logger.debug("Audio session id changed to " + audioSessionId);
        // The old enhancer is released before one is built for the new session, so its resources
        // are freed first.
        AudioEffect effect = (LoudnessEnhancer) loudness.enhancer;
        if (effect != null) {
            effect.release();
        }
        Object result;
        try {
            result = new LoudnessEnhancer(audioSessionId);
        } catch (Throwable t) {
            result = x6.c_2.u(t);
        }
        // When creation failed, i0_2.a returns the throwable, which is logged; the h0_2 result
        // then leaves the enhancer null, and applyGain runs either way.
        Throwable failure = i0_2.a(result);
        if (failure != null) {
            AppLog.logger.warn(failure, "Failed to create LoudnessEnhancer");
        }
        loudness.enhancer = (LoudnessEnhancer) (result instanceof h0_2 ? null : result);
        loudness.applyGain();
    }

    @Override
    public void g0(i4_2 tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        List<h4_2> videoGroups = new ArrayList<>();
        for (Object groupObj : tracks.a) {
            h4_2 group = (h4_2) groupObj;
            // A group is kept when its b.c is 2; when none is kept, there is nothing to check.
            if (group.b.c == 2) videoGroups.add(group);
        }
        if (videoGroups.isEmpty()) return;
        for (h4_2 group : videoGroups) {
            // Any kept group whose b() is true ends the check.
            if (group.b()) return;
        }
        boolean hasSupportedTrack = false;
        for (h4_2 group : videoGroups) {
            // Any track index for which c() is true also ends the check, so the failure path below
            // needs every track of every kept group to fail c().
            for (Object indexObj : n_2.g0(0, group.a)) {
                if (group.c(((Number) indexObj).intValue())) { hasSupportedTrack = true; break; }
            }
            if (hasSupportedTrack) break;
        }
        if (hasSupportedTrack) return;
        List<g1_2> formats = new ArrayList<>();
        for (h4_2 group : videoGroups) {
            for (Object indexObj : n_2.g0(0, group.a)) {
                formats.add(group.a(((Number) indexObj).intValue()));
            }
        }
        // Only report when every video track is Dolby Vision.
        for (g1_2 format : formats) {
            if (!DolbyVisionFormats.parse(format.n, format.k).isDolbyVision) return;
        }
        DolbyVisionFormat dv = DolbyVisionFormats.parse(((g1_2) s_2.U(formats)).n,
                ((g1_2) s_2.U(formats)).k);
        // The reason is the parsed errorReason of the format that s_2.U picks; otherwise
        // OUTPUT_DOLBY_VISION_UNSUPPORTED when the display is UNSUPPORTED, else
        // NO_COMPATIBLE_DV_DECODER.
        String reason = dv.errorReason != null ? dv.errorReason
                : holder.diagnostics.displaySupport == SupportLevel.UNSUPPORTED
                ? "OUTPUT_DOLBY_VISION_UNSUPPORTED" : "NO_COMPATIBLE_DV_DECODER";
        // The failure is recorded before the player is stopped, and the UNSUPPORTED_VIDEO_TRACK
        // state after it, before the listener gets ERROR.
        holder.diagnostics.recordFailure((g1_2) s_2.U(formats), reason);
        holder.getPlayer().stop();
        holder.diagnostics.recordState("UNSUPPORTED_VIDEO_TRACK");
        PlaybackListener listener = holder.listener;
        if (listener != null) listener.onPlayerState(PlayerState.ERROR);
    }

    @Override
    public void p0(q2_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Errors are recorded in diagnostics before the listener gets ERROR.
        holder.diagnostics.recordError(error);
        PlaybackListener listener = holder.listener;
        if (listener != null) listener.onPlayerState(PlayerState.ERROR);
    }

    @Override
    public void w0(boolean value) {
        PlayerState state;
        if (value) {
            state = PlayerState.PLAYING;
        } else {
            int currentState = holder.getPlayer().n();
            // When not playing, player states 1 and 4 map to STOPPED and any other to PAUSED;
            // state 2, BUFFERING in J's mapping, gives PAUSED.
            state = (currentState != 1 && currentState != 4)
                    ? PlayerState.PAUSED : PlayerState.STOPPED;
        }
        PlaybackListener listener = holder.listener;
        if (listener != null) listener.onPlayerState(state);
    }
}
