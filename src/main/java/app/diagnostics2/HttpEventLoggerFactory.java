/*
 * Creates a fresh HttpEventLogger for every OkHttp call, tagged with this factory's client name.
 */
package app.diagnostics2;

import okhttp3.Call;
import java.util.concurrent.atomic.AtomicLong;
import okhttp3.EventListener;

public final class HttpEventLoggerFactory implements EventListener.Factory {
    /**
     * Process-wide source of call ids; each new listener takes the next value, so the first id is
     * 1.
     */
    public static final AtomicLong callIdCounter = new AtomicLong();
    public final String clientName;

    public HttpEventLoggerFactory(String clientName) {
        this.clientName = clientName;
    }

    @Override
    public final EventListener create(Call call) {
        return new HttpEventLogger(call, this.clientName);
    }
}
