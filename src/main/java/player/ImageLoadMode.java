package player;

/**
 * The shuffle mode of the player state: DEFAULT plays in order, SHUFFLE shuffles (app/session/
 * SessionPlayer reports any mode but DEFAULT as shuffle on). Written from its callers.
 */
public enum ImageLoadMode {
    DEFAULT,
    SHUFFLE
}
