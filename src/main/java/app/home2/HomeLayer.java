package app.home2;

/**
 * Reasons for pausing the hero rotation. The hero runs only while none is set.
 */
public enum HomeLayer {
    HIDDEN,
    LIST,
    LOADING,
    OVERLAY
}
