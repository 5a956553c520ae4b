package app.smb;

/**
 * Circuit breaker that tracks failures and temporarily blocks requests
 */
public final class CircuitBreaker {
    /**
     * Five recorded failures open the circuit; 300000 ms is five minutes.
     */
    public final int failureThreshold = 5;
    public final long resetTimeoutMs = 300000L; // 5 minutes

    public CircuitState state = CircuitState.CLOSED;
    public int failureCount;
    public long lastFailureTimeMs;
    public final Object lock = new Object();

    /**
     * Returns true while the circuit is open; once the reset timeout has passed it moves to half-open.
     */
    public final boolean isOpen() {
        long l = System.currentTimeMillis();
        boolean open;
        synchronized (this.lock) {
            // Only ordinal 1 can report open. Once more than resetTimeoutMs has passed since the
            // last failure, it becomes HALF_OPEN and this call returns false. Ordinals 0 and 2
            // return false; any other ordinal throws.
            int i = this.state.ordinal();
            open = false;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw new androidx.fragment.app.e0_2();
                    }
                } else if (l - this.lastFailureTimeMs > this.resetTimeoutMs) {
                    this.state = CircuitState.HALF_OPEN;
                    this.lastFailureTimeMs = l;
                } else {
                    open = true;
                }
            }
        }
        return open;
    }

    public final void recordFailure() {
        synchronized (this.lock) {
            // A failure more than resetTimeoutMs after the last one (or after turning half-open)
            // starts a fresh count and closes the circuit.
            long now = System.currentTimeMillis();
            if (this.state != CircuitState.OPEN && now - this.lastFailureTimeMs > this.resetTimeoutMs) {
                this.failureCount = 0;
                this.state = CircuitState.CLOSED;
            }
            this.failureCount++;
            this.lastFailureTimeMs = now;
            if (this.failureCount >= this.failureThreshold) {
                this.state = CircuitState.OPEN;
            }
        }
    }
}
