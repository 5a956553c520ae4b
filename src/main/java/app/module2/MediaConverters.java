package app.module2;

/**
 * The state of PlayerEngineSwitcher (written from its callers): no player yet, playing, handing
 * over between the engines, or probing whether mpv can play the source.
 */
public enum MediaConverters {
    IDLE,
    PLAYING,
    SWITCHING,
    PROBING
}
