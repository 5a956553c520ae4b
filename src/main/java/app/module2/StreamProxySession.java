/*
 * Represents one stream served by the local StreamProxy and gives mpv its input as a loopback URL
 * instead of a file descriptor. The session is keyed by its token in the proxy's streams map. It
 * tracks open sockets, request and byte counters, and the last failure, which getError exposes.
 * close runs once: it removes the token, closes the sockets and any queued upstream data sources,
 * logs the totals, and stops the proxy server when no stream is left.
 */
package app.module2;

import android.os.ParcelFileDescriptor;


import java.net.Socket;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class StreamProxySession implements MpvInput {

    /**
     * The last upstream failure; it is volatile so that a reader on another thread sees the latest
     * value.
     */
    public volatile Exception failure;
    public final StreamProxy app;
    public final String token;
    public final UriMediaSource mediaSource;
    public final String extension;
    public volatile long contentLength;
    /**
     * A concurrent set, so it can be changed by request threads while close iterates over it.
     */
    public final ConcurrentHashMap.KeySetView openSockets;
    public final AtomicBoolean closed;
    public final AtomicLong bytesServed;
    public final AtomicInteger requestCount;

    public StreamProxySession(
        StreamProxy streamProxy,
        String token,
        UriMediaSource mediaSource,
        String extension
    ) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.app = streamProxy;
        this.token = token;
        this.mediaSource = mediaSource;
        this.extension = extension;
        this.contentLength = -1L;
        ConcurrentHashMap.KeySetView openSockets = ConcurrentHashMap.newKeySet();
        Intrinsics.checkNotNullExpressionValue(openSockets, "newKeySet(...)");
        this.openSockets = openSockets;
        this.closed = new AtomicBoolean(false);
        this.bytesServed = new AtomicLong();
        this.requestCount = new AtomicInteger();
    }

    @Override
    public final String getUri() {
        int applicationPort = app.port;
        return "http://127.0.0.1:" + applicationPort + "/" + token + "/media." + extension;
    }

    @Override
    public final void close() {
        // compareAndSet lets only the first call through; later or concurrent calls return at
        // once.
        boolean successfulClose = closed.compareAndSet(false, true);
        if (!successfulClose) {
            return;
        }
        app.streams.remove(token);
        // Errors from closing a socket are swallowed so that one failed socket does not stop the
        // rest from closing.
        for (Object socketObj : openSockets) {
            Socket socket = (Socket) socketObj;
            try {
                socket.close();
            } catch (Throwable th2) {
                kotlin.ResultKt.createFailure(th2);
            }
        }

        try {
            UriMediaSource source = this.mediaSource;
            // Flipping finished first means the queue is drained only once, even if the source is
            // finished from somewhere else too.
            if (source.finished.compareAndSet(false, true)) {
                // release every upstream data source still queued
                while (true) {
                    androidx.media3.datasource.DataSource pending =
                        (androidx.media3.datasource.DataSource) source.queue.poll();
                    if (pending == null) {
                        break;
                    }
                    try {
                        pending.close();
                    } catch (Throwable th) {
                        kotlin.ResultKt.createFailure(th);
                    }
                }
            }
        } catch (Throwable th3) {
            kotlin.ResultKt.createFailure(th3);
        }

        Timber.Forest log = Timber.Forest;
        log.tag("StreamProxy");
        Exception lastFailure = this.failure;
        log.i(
            "[StreamProxy] event=SESSION_END upstream=%s requests=%d bytes=%d failure=%s",
            this.mediaSource.sourceType,
            this.requestCount.get(),
            this.bytesServed.get(),
            lastFailure != null ? lastFailure.getClass().getSimpleName() : "none"
        );
        StreamProxy proxy = this.app;
        // Checked under the proxy's lock so that the emptiness test and stopServer happen as one
        // step.
        synchronized (proxy) {
            if (proxy.streams.isEmpty()) {
                proxy.stopServer();
            }
        }
    }

    @Override
    public final String getType() {
        return "PROXY";
    }

    @Override
    public final ParcelFileDescriptor getDescriptor() {
        // Input is offered only as a URI, so no descriptor is returned.
        return null;
    }

    @Override
    public final Throwable getError() {
        return this.failure;
    }
}
