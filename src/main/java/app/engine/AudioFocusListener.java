/*
 * Pauses the mpv player when audio focus is lost, by keeping the backend and checking on each
 * focus change whether mpv is the player currently in use.
 */
package app.engine;

import android.media.AudioManager;

import androidx.media3.common.MpvPlayer;
import androidx.media3.common.Player;

import logging.AppLog;
import logging.Logger2;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MpvBackend backend;

    public AudioFocusListener(MpvBackend mpvBackend) {
        this.backend = mpvBackend;
    }

    public final void onAudioFocusChange(int i) {
        // In Android, -1 and -2 are the permanent and transient focus-loss codes, so ducking (-3)
        // and any focus gain leave playback running.
        if (i == -2 || i == -1) {
            Logger2 logger = AppLog.log;
            logger.tag("EngineSwitch");
            logger.info("[MpvBackend] event=AUDIO_FOCUS_LOSS change=%d", Integer.valueOf(i));
            Player player = this.backend.currentPlayer;
            MpvPlayer mpvPlayer = this.backend.mpvPlayer;
            if (player == mpvPlayer && mpvPlayer != null) {
                mpvPlayer.setPlayWhenReady(false);
            }
        }
    }
}
