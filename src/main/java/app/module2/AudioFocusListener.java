/*
 * Pauses playback when audio focus is lost, either permanently or transiently, but only while the
 * switcher's current player is its mpv backend. Any other focus change, such as a gain or a
 * duck-only loss, is ignored.
 */
package app.module2;

import android.media.AudioManager;

import androidx.media3.common.Player;
import timber.log.Timber;

/**
 * Audio focus listener — pauses the mpv player on focus loss while it is the current player.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  public final PlayerEngineSwitcher engine;

  public AudioFocusListener(PlayerEngineSwitcher engine) {
    this.engine = engine;
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
      Timber.Forest log = Timber.Forest;
      log.tag("EngineSwitch");
      log.i("[MpvBackend] event=AUDIO_FOCUS_LOSS change=%d", focusChange);
      Player cur = engine.currentPlayer;
      MpvBackend mpv = engine.mpvPlayer;
      // Identity comparison; the null check keeps a null current player from matching an absent
      // backend.
      if (cur == mpv && mpv != null) {
        // Pauses without releasing the player; nothing here resumes it when focus returns.
        mpv.setPlayWhenReady(false);
      }
    }
  }
}
