package player;

/**
 * The repeat mode of the player state: NONE, or REPEAT_ENTRY_INFINITE (app/session/SessionPlayer
 * maps Media3's repeat one and repeat all to it). Written from its callers.
 */
public enum SubtitleType {
    NONE,
    REPEAT_ENTRY_INFINITE
}
