package app.subtitle;

import kotlin.NoWhenBranchMatchedException;

/**
 * Blocks calls once MAX_FAIL (5) failures are recorded, each within EXPIRY_MSEC of the previous
 * one, for EXPIRY_MSEC (300000 ms, five minutes)
 * after the last one. All state is read and written under mutex.
 */
public final class CircuitBreaker {

    public int failureCount;

    public long openedAt;

    public CircuitState state;

    public final int MAX_FAIL;

    public final long EXPIRY_MSEC;

    public final Object mutex;

    public CircuitBreaker() {
        this.EXPIRY_MSEC = 300000L;
        this.mutex = new Object();
        this.state = CircuitState.CLOSED;
        this.MAX_FAIL = 5;
    }

    // True while the circuit is open and the expiry has not passed; an expired open circuit turns half-open.
    public final boolean isOpen() {
        boolean blocked;
        long jCurrentTimeMillis = System.currentTimeMillis();
        synchronized (this.mutex) {
            try {
                int ordinal = this.state.ordinal();
                blocked = false;
                // Only ordinal 1 can block. Ordinals 0 and 2 let the call through.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else if (jCurrentTimeMillis - this.openedAt > this.EXPIRY_MSEC) {
                        this.state = CircuitState.HALF_OPEN;
                        this.openedAt = jCurrentTimeMillis;
                    } else {
                        blocked = true;
                    }
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        return blocked;
    }

    public final void recordFailure() {
        synchronized (this.mutex) {
            try {
                // A failure more than EXPIRY_MSEC after the last one (or after turning half-open)
                // starts a fresh count and closes the circuit; otherwise a failure recorded while
                // half-open reopens the circuit at once. openedAt is reset by every failure, which
                // restarts the five-minute window.
                long now = System.currentTimeMillis();
                if (this.state != CircuitState.OPEN && now - this.openedAt > this.EXPIRY_MSEC) {
                    this.failureCount = 0;
                    this.state = CircuitState.CLOSED;
                }
                int i = this.failureCount + 1;
                this.failureCount = i;
                this.openedAt = now;
                if (i >= this.MAX_FAIL) {
                    this.state = CircuitState.OPEN;
                }
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
