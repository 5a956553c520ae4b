package app.home2;

/**
 * Load state of the hero's current backdrop.
 */
public enum HeroStatus {
    EMPTY,
    LOADING,
    READY,
    FAILED
}
