/*
 * Process-wide shared state: the current request id, starting as "none", and a counter.
 */
package app.diagnostics2;

import java.util.concurrent.atomic.AtomicLong;

public abstract class CallContext {

    public static volatile String currentRequestId = "none";
    public static final AtomicLong requestCounter = new AtomicLong();
}
