/*
 * Holds retry-delay settings: delays from one second to five minutes, a growth factor of 1.5, and
 * a mutable attempt counter that starts at zero.
 */
package app.connection;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class BackoffPolicy {
    /**
     * The only mutable field; the delays and factor are fixed at construction.
     */
    public int attempts;
    public final long minDelay;
    public final long maxDelay;
    public final double backoffFactor;

    public BackoffPolicy() {
        long min = DurationKt.toDuration(1, DurationUnit.SECONDS);
        long max = DurationKt.toDuration(5, DurationUnit.MINUTES);
        this.minDelay = min;
        this.maxDelay = max;
        this.backoffFactor = 1.5;
    }
}
