package playercallbacks;

import android.media.AudioManager;

import kotlin.jvm.functions.Function0;

import panels.PanelSurface;

/**
 * The options the playback set-up hands the player host (app/di/KoinModuleDefinitions kind 19): the
 * device's audio manager and the seek-back and seek-forward increments, each a provider of a
 * kotlin.time.Duration read when asked. Written from its caller. The host shows its player state this
 * device's volume as the surface (playersetup.PlayerHost): the remote volume commands change the music stream.
 */
public final class PlayerCallbacks implements PanelSurface {
    public final AudioManager audioManager;
    public final Function0 seekBackIncrement;
    public final Function0 seekForwardIncrement;

    public PlayerCallbacks(AudioManager audioManager, Function0 seekBackIncrement, Function0 seekForwardIncrement) {
        this.audioManager = audioManager;
        this.seekBackIncrement = seekBackIncrement;
        this.seekForwardIncrement = seekForwardIncrement;
    }

    @Override
    public void increaseVolume() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
    }

    @Override
    public void decreaseVolume() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
    }

    @Override
    public void mute() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
    }

    @Override
    public void unmute() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
    }

    @Override
    public boolean isMuted() {
        return audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void setVolume(int percent) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * percent / 100, 0);
    }
}
