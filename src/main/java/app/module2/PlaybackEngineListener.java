package app.module2;

import androidx.media3.common.Player;

/**
 * The host of PlayerEngineSwitcher (written from its implementer EngineSwitchListener and its
 * callers): it is told of fallbacks and of each new player, and gives the listener that the
 * switcher forwards player events to outside a switch.
 */
public interface PlaybackEngineListener {
    void onNotice(FallbackReason notice);

    void onEngineChanged(Player newPlayer, boolean sameMedia);

    Player.Listener getPlaybackListener();
}
