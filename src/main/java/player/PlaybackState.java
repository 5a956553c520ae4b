package player;

/**
 * The playback state that the player's listeners are told of: playing, paused, stopped (idle or
 * ended) or failed with an error.
 */
public enum PlaybackState {
    PLAYING,
    PAUSED,
    STOPPED,
    ERROR
}
