/*
 * Process-wide request state: a volatile current playback id, "none" until set, and a counter.
 */
package app.httplog;

import java.util.concurrent.atomic.AtomicLong;

public abstract class RequestContext {
    public static final AtomicLong requestCounter = new AtomicLong();
    public static volatile String currentPlaybackId = "none";

}
