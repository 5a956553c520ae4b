/*
 * Holds backoff settings: a one-second initial delay, a five-minute cap and a growth factor of
 * 1.5, plus a mutable attempt counter starting at zero.
 */
package app.socket2;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class RetryPolicy {
    public final double backoffFactor;
    public int attempt;
    public final long initialDelay;
    public final long maxDelay;

    public RetryPolicy() {
        int i = Duration.B;
        long initial = DurationKt.toDuration(1, DurationUnit.SECONDS);
        long max = DurationKt.toDuration(5, DurationUnit.MINUTES);
        this.initialDelay = initial;
        this.maxDelay = max;
        this.backoffFactor = 1.5d;
    }
}
