/*
 * Forwards reads from a response body while counting bytes and writing HTTP_BODY lines. It writes
 * first_bytes on the first non-empty read, and progress when at least 5 seconds have passed since
 * the last report. It writes eof or closed once at the end, and read_failed on an IOException.
 * Each line carries the attempt, transfer id, endpoint, status, elapsed ms since startNanos, bytes
 * read so far and expected bytes.
 */
package app.httplog;

import java.io.IOException;

import http.HttpResponse;
import logging.AppLog;
import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;
import stream.Buffer;
import stream.ForwardingSource;
import stream.Request;

public final class ProgressSource extends ForwardingSource {
    public final long startNanos;
    public final String attempt;
    public final long transferId;
    public final String endpoint;
    public final HttpResponse response;
    public final long expectedBytes;
    /**
     * Starts at startNanos; every logged read moves it forward, which resets the 5-second progress
     * window.
     */
    public long lastReportNanos;
    public long bytesRead;
    /**
     * Shared by eof and close, so at most one of the two ending lines is written.
     */
    public boolean closed;


    public ProgressSource(long j, String str, long j2, String str2, HttpResponse response, long j3, Request okio2) {
        super(okio2);
        this.startNanos = j;
        this.attempt = str;
        this.transferId = j2;
        this.endpoint = str2;
        this.response = response;
        this.expectedBytes = j3;
        this.lastReportNanos = j;
    }

    public final void logProgress(int i, String str, String str2) {

        Logger2 logger2 = AppLog.logger;
        int i2 = this.response.code;
        long nanoTime = (System.nanoTime() - this.startNanos) / 1000000;
        long j = this.bytesRead;
        StringBuilder builder = new StringBuilder("event=HTTP_BODY attempt=");
        builder.append(this.attempt);
        builder.append(" transfer=");
        builder.append(this.transferId);
        builder.append(" stage=");
        builder.append(str);
        builder.append(" endpoint=");
        builder.append(this.endpoint);
        builder.append(" status=");
        builder.append(i2);
        builder.append(" elapsedMs=");
        builder.append(nanoTime);
        builder.append(" bytes=");
        builder.append(j);
        builder.append(" expectedBytes=");
        builder.append(this.expectedBytes);
        builder.append(" error=");
        builder.append(str2);
        logger2.log(i, builder.toString());
    }

    @Override
    public final void close() throws IOException {
        try {
            super.close();
        } finally {
            // Runs in finally, so the closed line is written even if the wrapped close throws. It
            // is never written after eof was logged or on a second close.
            if (!this.closed) {
                this.closed = true;
                logProgress(4, "closed", "none");
            }
        }
    }

    // Logs the first bytes, then progress at most every 5 seconds, and the end of the stream.
    @Override
    public final long read(Buffer buffer, long j) {
        boolean z;
        Intrinsics.checkNotNullParameter(buffer, "sink");
        try {
            long read = super.read(buffer, j);
            if (read > 0) {
                z = this.bytesRead == 0;
                this.bytesRead += read;
                long nanoTime = System.nanoTime();
                // Example: a first read at 1 s logs first_bytes and sets the mark; a read at 3 s
                // is silent; a read at 6.5 s is 5.5 s after the mark and logs progress.
                if (z || nanoTime - this.lastReportNanos >= 5000000000L) {
                    logProgress(4, z ? "first_bytes" : "progress", "none");
                    this.lastReportNanos = nanoTime;
                }
            } else if (read == -1 && !this.closed) {
                this.closed = true;
                logProgress(4, "eof", "none");
            }
            // A read of 0 bytes reaches here with no line and no state change.
            return read;
        } catch (Exception e) {
            // The wrapped source throws IOException without declaring it.
            if (e instanceof IOException) {
                // Other exceptions are rethrown without a line.
                logProgress(5, "read_failed", e.getClass().getSimpleName());
            }
            throw e;
        }
    }


}
