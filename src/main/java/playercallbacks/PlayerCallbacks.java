package playercallbacks;

import android.media.AudioManager;

import kotlin.jvm.functions.Function0;

/**
 * The options the playback set-up hands the player host (app/di/ServiceDefinitions2 kind 19): the
 * device's audio manager and the seek-back and seek-forward increments, each a provider of a
 * kotlin.time.Duration read when asked. Written from its caller.
 */
public final class PlayerCallbacks {
    public final AudioManager audioManager;
    public final Function0 seekBackIncrement;
    public final Function0 seekForwardIncrement;

    public PlayerCallbacks(AudioManager audioManager, Function0 seekBackIncrement, Function0 seekForwardIncrement) {
        this.audioManager = audioManager;
        this.seekBackIncrement = seekBackIncrement;
        this.seekForwardIncrement = seekForwardIncrement;
    }
}
