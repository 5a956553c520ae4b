package app.subtitle;

/**
 * The states of CircuitBreaker, in the order its isOpen switch reads their ordinals: CLOSED lets
 * calls through, OPEN blocks them until the expiry, HALF_OPEN lets the next call try again.
 */
public enum CircuitState {
    CLOSED,
    OPEN,
    HALF_OPEN
}
