package app.player2;

import androidx.media3.common.Player;

import app.module2.PlayerEngineSwitcher;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

/**
 * Tells the remote-key code whether the player takes commands now, and keeps a play/pause press
 * made while the engine is being switched (written from its callers: PlayerFocusPilot.seek and
 * LocalPlayerActivity's centre and media keys).
 */
public final class PlaybackGate {
    public final LocalVideoPlayerFragment fragment;

    public PlaybackGate(LocalVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    /** False while an engine switch is running; commands then become intents. */
    public final boolean isReady() {
        PlayerEngineSwitcher switcher = fragment.engineSwitcher;
        return fragment.player != null && (switcher == null || !switcher.isSwitching());
    }

    /**
     * Keeps the wanted play state for the engine that is starting: true plays, false pauses,
     * null toggles the last known state.
     */
    public final void recordPlayIntent(Boolean play) {
        PlayerEngineSwitcher switcher = fragment.engineSwitcher;
        if (switcher == null) {
            Player player = fragment.player;
            if (player != null) {
                player.setPlayWhenReady(play != null ? play : !player.getPlayWhenReady());
            }
            return;
        }
        switcher.setIntentPlay(play);
    }
}
