/*
 * Creates one HttpEventLogger per call, each tagged with this factory's client name; nextCallId is
 * static, so call ids are counted across every factory in the process.
 */
package app.httplog;

import java.util.concurrent.atomic.AtomicLong;

import connection.HttpCall;
import http.EventListener;
import http.EventListenerFactory;

public final class HttpEventLoggerFactory implements EventListenerFactory {
    public static final AtomicLong nextCallId = new AtomicLong();

    public final String clientName;

    public HttpEventLoggerFactory(String str) {
        this.clientName = str;
    }

    @Override
    public final EventListener create(HttpCall httpCall) {
        return new HttpEventLogger(this.clientName, httpCall);
    }
}
