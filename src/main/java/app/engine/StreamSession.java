/*
 * Represents one proxied stream registered in a DownloadManagerStore under its token. It is handed
 * to the player as a loopback HTTP URL rather than a file descriptor. Fields that change after
 * construction are atomics, a concurrent set or volatile. close runs once: it unregisters the
 * token, closes sockets and upstream data sources, logs a summary, and stops the server when no
 * sessions remain.
 */
package app.engine;

import android.os.ParcelFileDescriptor;

import app.media.DataSources;

import java.net.Socket;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.internal.Intrinsics;

public final class StreamSession implements ResolvedInput {
    /**
     * Concurrent key set of client sockets; close closes every one present when it iterates.
     */
    public final ConcurrentHashMap.KeySetView sockets;
    public final String token;
    public final DownloadManagerStore server;
    public final EligibleMedia source;
    public final String extension;
    /**
     * Starts at -1 before any offset is recorded.
     */
    public volatile long lastOffset;
    /**
     * Guards close so its teardown runs at most once, even with concurrent callers.
     */
    public final AtomicBoolean closed;
    public volatile Exception failure;
    public final AtomicLong bytesServed;
    public final AtomicInteger requestCount;

    public StreamSession(DownloadManagerStore downloadManagerStore, String str, EligibleMedia eligibleMedia, String str2) {
        Intrinsics.checkNotNullParameter(str, "token");
        this.server = downloadManagerStore;
        this.token = str;
        this.source = eligibleMedia;
        this.extension = str2;
        this.lastOffset = -1L;
        ConcurrentHashMap.KeySetView newKeySet = ConcurrentHashMap.newKeySet();
        Intrinsics.checkNotNullExpressionValue(newKeySet, "newKeySet(...)");
        this.sockets = newKeySet;
        this.closed = new AtomicBoolean(false);
        this.bytesServed = new AtomicLong();
        this.requestCount = new AtomicInteger();
    }

    @Override // app.engine.ResolvedInput
    public final ParcelFileDescriptor getFileDescriptor() {
        // Always null; this input is reached through getUrl, with getType reporting PROXY.
        return null;
    }

    @Override // app.engine.ResolvedInput
    public final Throwable getFailure() {
        return this.failure;
    }

    @Override // app.engine.ResolvedInput
    public final String getType() {
        return "PROXY";
    }

    @Override // app.engine.ResolvedInput
    public final String getUrl() {
        // Assembled from the server port, the loopback prefix, the token and a media. prefix, then
        // the extension; a null extension appends the text null.
        StringBuilder q = androidx.work.impl.background.systemjob.c_2.q(this.server.port, "http://127.0.0.1:", "/", this.token, "/media.");
        q.append(this.extension);
        return q.toString();
    }

    @Override // app.engine.ResolvedInput
    public final void close() {
        if (this.closed.compareAndSet(false, true)) {
            // Unregisters first, so the store's session map no longer holds this token when the
            // emptiness check below runs.
            this.server.sessions.remove(this.token);
            for (Socket socket : (ConcurrentHashMap.KeySetView<Socket, ?>) this.sockets) {
                // Each socket is closed in its own try, so a failure on one still lets the rest be
                // closed.
                try {
                    socket.close();
                } catch (Throwable th) {
                    x6.c_2.u(th);
                }
            }
            try {
                EligibleMedia eligibleMedia = this.source;
                // Release the upstream data sources only once.
                if (eligibleMedia.released.compareAndSet(false, true)) {
                    // Drains the queue with poll until it is empty, closing each data source
                    // separately so one failure does not leave the rest open.
                    while (true) {
                        androidx.media3.datasource.i_2 dataSource = (androidx.media3.datasource.i_2) eligibleMedia.dataSources.poll();
                        if (dataSource == null) {
                            break;
                        }
                        try {
                            DataSources.close(dataSource);
                        } catch (Throwable th) {
                            x6.c_2.u(th);
                        }
                    }
                }
            } catch (Throwable th2) {
                x6.c_2.u(th2);
            }
            pw.a_2 logger2 = pw.c_2.a;
            logger2.q("StreamProxy");
            String str = this.source.upstream;
            Integer num = this.requestCount.get();
            Long l = this.bytesServed.get();
            Exception exc = this.failure;
            // Logs the upstream, request count, bytes served, and the failure's simple class name,
            // or none when there was no failure.
            logger2.f("[StreamProxy] event=SESSION_END upstream=%s requests=%d bytes=%d failure=%s", str, num, l, exc != null ? exc.getClass().getSimpleName() : "none");
            DownloadManagerStore downloadManagerStore = this.server;
            // The emptiness check and the stop happen under the store's monitor, so other code
            // that also locks the store cannot run between them; the store is stopped only when no
            // session remains.
            synchronized (downloadManagerStore) {
                if (downloadManagerStore.sessions.isEmpty()) {
                    downloadManagerStore.stop();
                }
            }
        }
    }
}
