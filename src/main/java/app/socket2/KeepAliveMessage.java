/*
 * Holds a keep-alive delay and, through d(), builds a text message stating it together with the
 * SECONDS unit.
 */
package app.socket2;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class KeepAliveMessage implements uj.a_2 {
    public final long keepAliveDelay;

    public KeepAliveMessage(long delay) {
        this.keepAliveDelay = delay;
    }

    @Override
    public Object d() {
        int i = Duration.B;
        return "Using a KeepAlive message delay of " + Duration.p(this.keepAliveDelay, DurationUnit.SECONDS) + " seconds";
    }
}
