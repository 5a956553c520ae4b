/*
 * Logs the life of one HTTP response body while it is read, by wrapping its Source. The first
 * non-empty read logs first_bytes, and later reads log progress at most once every five seconds.
 * End of stream logs eof, and closing before that logs closed. A failed read logs read_failed and
 * rethrows. Every line goes through logEvent to Timber with attempt, transfer, endpoint, status
 * code, elapsed time and byte counts.
 */
package app.diagnostics2;

import timber.log.Timber;
import java.io.IOException;
import okhttp3.Response;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class HttpBodyLogger extends ForwardingSource {
    public final String attempt;
    public final String endpoint;
    public final long expectedBytes;
    public final Response response;
    public final long startNanos;
    public final long transfer;
    /**
     * Guards eof and closed so only one of them is ever logged, whichever comes first.
     */
    public boolean endLogged;
    public long bytesRead;
    /**
     * Time of the last first_bytes or progress line, starting at startNanos so the interval is
     * measured from the start.
     */
    public long lastProgressNanos;

    public HttpBodyLogger(
            long startNanos,
            String attempt,
            long transfer,
            String endpoint,
            Response response,
            long expectedBytes,
            Source source
    ) {
        super(source);
        this.startNanos = startNanos;
        this.attempt = attempt;
        this.transfer = transfer;
        this.endpoint = endpoint;
        this.response = response;
        this.expectedBytes = expectedBytes;
        lastProgressNanos = startNanos;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            long read = super.read(sink, byteCount);
            // A read of zero bytes logs nothing and leaves the counters unchanged.
            if (read > 0L) {
                boolean first = bytesRead == 0L;
                bytesRead += read;
                long now = System.nanoTime();
                // With first_bytes logged at t, reads at t+3s log nothing and a read at t+6s logs
                // progress, which resets the interval.
                if (first || now - lastProgressNanos >= 5_000_000_000L) {
                    logEvent(4, first ? "first_bytes" : "progress", "none");
                    lastProgressNanos = now;
                }
            } else if (read == -1L && !endLogged) {
                endLogged = true;
                logEvent(4, "eof", "none");
            }
            return read;
        } catch (IOException error) {
            // Logged at priority 5 (Log.WARN) and rethrown, so the caller still sees the original
            // exception.
            logEvent(5, "read_failed", error.getClass().getSimpleName());
            throw error;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            // Runs in finally, so closed is logged even when super.close throws, unless eof was
            // already logged.
            if (!endLogged) {
                endLogged = true;
                logEvent(4, "closed", "none");
            }
        }
    }

    public final void logEvent(int priority, String stage, String error) {
        // Whole milliseconds since startNanos, rounded down by integer division.
        long elapsedMs = (System.nanoTime() - startNanos) / 1_000_000L;
        long bytes = bytesRead;
        StringBuilder message = new StringBuilder(256);
        message.append("event=HTTP_BODY attempt=").append(attempt)
                .append(" transfer=").append(transfer)
                .append(" stage=").append(stage)
                .append(" endpoint=").append(endpoint)
                .append(" status=").append(response.code())
                .append(" elapsedMs=").append(elapsedMs)
                .append(" bytes=").append(bytes)
                .append(" expectedBytes=").append(expectedBytes)
                .append(" error=").append(error);
        Timber.Forest.log(priority, message.toString(), new Object[0]);
    }
}
