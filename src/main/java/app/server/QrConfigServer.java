/*
 * Runs a small embedded HTTP server for QR-based configuration and, in reporter mode, queues Emby
 * playback reports. In server mode, status holds a ServerState that the synchronized start and
 * stop move between CREATED, STARTING, RUNNING, STOPPING and STOPPED with compare-and-set, so a
 * transition is claimed only once. start picks a port with findFreePort and keeps the running
 * server in handle. In reporter mode the constructor opens an unbounded channel in handle and
 * launches MediaTask on the caller's scope. enqueueReport then builds bodies with buildReport and
 * offers them to that channel while the AtomicBoolean status stays true.
 */
package app.server;

import kotlin.Pair;

import android.app.Application;

import app.emby.EmbyClient;
import app.emby.EmbyPlaybackReportBody;
import app.emby.PlaybackEventType;

import kotlin.io.CloseableKt;

import java.io.IOException;
import java.io.Serializable;
import java.net.ServerSocket;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.player2.ItemActionCallback;

import app.scrape.MediaTask;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

// The fields are shared by three layouts chosen by mode:
// 0 = QR config server, 1 = kind/version header, 2 = Emby playback reporter.
public final class QrConfigServer {
    public final int mode;
    public final Object owner;
    /**
     * In reporter mode these three hold the item id, play method and session id as strings; in
     * server mode they hold the change callback and the ready and error callbacks.
     */
    public final Object itemId;
    public final Object playMethod;
    public final Object playSessionId;
    /**
     * An AtomicBoolean in reporter mode and an AtomicReference of ServerState in server mode, so
     * each method's cast only works in its own mode.
     */
    public final Serializable status;
    /**
     * The report channel in reporter mode; in server mode, the embedded server, or null after
     * stop.
     */
    public Object handle;
    /**
     * The port chosen on the latest start attempt, also used in the failure log.
     */
    public int port;

    /**
     * Reporter-mode constructor: the play method is fixed to direct play and each instance
     * generates its own session id.
     */
    public QrConfigServer(EmbyClient client, String sourceId, String itemId, CoroutineScope scope) {
        mode = 2;
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(scope, "scope");
        owner = client;
        this.itemId = itemId;
        playMethod = "DirectPlay";
        Object[] args = new Object[4];
        args[0] = itemId;
        args[1] = sourceId;
        args[2] = "DirectPlay";
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        // Removing the hyphens turns the 36-character UUID text into 32 hex characters.
        playSessionId = StringsKt.replace(uuid, "-", "", false);
        args[3] = playSessionId;
        // Capacity Integer.MAX_VALUE is the library's unlimited channel, so offer in enqueueReport
        // is not refused for lack of room; SUSPEND only matters for bounded channels.
        handle = kotlinx.coroutines.channels.ChannelKt.Channel(Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        // True while the session accepts reports; enqueueReport checks it before queueing
        // anything.
        status = new AtomicBoolean(true);
        // Launched only after handle and status are assigned, since MediaTask receives this
        // instance.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MediaTask(this, null));
        timber.log.Timber.i("[EmbyReport] \u4f1a\u8bdd\u5f00\u59cb itemId=%s sourceId=%s playMethod=%s playSessionId=%s", args);
    }

    /**
     * Returns the first of 8080, 8081, 8888 and 5000 that can be bound, tested by opening and at
     * once closing a ServerSocket. If all four fail, it binds port 0 so the system assigns a free
     * port, reads that number and closes the socket. The port is released before returning, and
     * the caller binds it again afterwards.
     */
    public static int findFreePort() throws IOException {
        for (Number number : (List<Number>) CollectionsKt.listOf(new Number[]{8080, 8081, 8888, 5000})) {
            int candidate = number.intValue();
            try {
                new ServerSocket(candidate).close();
                return candidate;
            } catch (Exception e) {
                // port is taken, try the next one
            }
        }
        ServerSocket socket = new ServerSocket(0);
        int localPort;
        try {
            localPort = socket.getLocalPort();
        } catch (Throwable e) {
            // The socket is closed through closeFinally with the original error before it is rethrown.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(socket, e);
            }
        }
        socket.close();
        return localPort;
    }

    /**
     * Only valid in reporter mode, where the three fields are strings. Emby positions are in
     * 100-nanosecond ticks, 10,000 per millisecond: 1,500 ms becomes 15,000,000 ticks and -20 ms
     * becomes 0.
     */
    public EmbyPlaybackReportBody buildReport(long positionMs, boolean isPaused) {
        // negative positions are clamped to zero
        return new EmbyPlaybackReportBody((String) itemId, (String) playSessionId, 10000L * (positionMs < 0L ? 0L : positionMs), isPaused, (String) playMethod);
    }

    /**
     * Once status is false the event is dropped with a debug log; otherwise it is paired with a
     * freshly built body and offered without suspending the caller.
     */
    public void enqueueReport(PlaybackEventType event, long positionMs, boolean isPaused) {
        if (!((AtomicBoolean) status).get()) {
            timber.log.Timber.d("[EmbyReport] %s \u4e22\u5f03\uff1a\u4f1a\u8bdd\u5df2\u7ed3\u675f itemId=%s", event, (String) itemId);
            return;
        }
        SendChannel queue = (Channel) this.handle;
        EmbyPlaybackReportBody body = buildReport(positionMs, isPaused);
        queue.offer(new Pair(event, body));
    }

    /**
     * Server mode only. Claims the start by moving CREATED or STOPPED to STARTING. From any other
     * state it logs and returns true only when the server is already RUNNING, so a repeated call
     * on a running server reports success without starting a second one.
     */
    public synchronized boolean start() {
        AtomicReference state = (AtomicReference) this.status;
        ServerState created = ServerState.CREATED;
        ServerState starting = ServerState.STARTING;
        // The outer loop retries only while the compare-and-set fails yet the state still reads
        // CREATED; the inner loop likewise retries STOPPED to STARTING while the state reads
        // STOPPED.
        claim: while (true) {
            boolean claimed = state.compareAndSet(created, starting);
            boolean result = true;
            if (claimed) {
                break;
            }
            if (state.get() != created) {
                AtomicReference restartState = (AtomicReference) this.status;
                ServerState stopped = ServerState.STOPPED;
                ServerState restarting = ServerState.STARTING;
                do {
                    if (restartState.compareAndSet(stopped, restarting)) {
                        break claim;
                    }
                } while (restartState.get() == stopped);
                timber.log.Timber.w("[QrConfig] Server already in state " + ((AtomicReference) this.status).get());
                return ((AtomicReference) this.status).get() != ServerState.RUNNING ? false : result;
            }
        }
        // Up to three attempts, each with a newly chosen port and 500 ms pauses between them.
        // Three failures cost about one second of sleep before the state falls back to STOPPED and
        // false is returned.
        int retries = 3;
        while (retries > 0) {
            try {
                int freePort = port = findFreePort();
                timber.log.Timber.Tree log = timber.log.Timber.Forest;
                log.i("[QrConfig] Attempting to start server on port " + freePort);
                io.ktor.server.engine.EmbeddedServer server = io.ktor.server.engine.EmbeddedServerKt.embeddedServer(io.ktor.server.cio.CIO.INSTANCE, port, "0.0.0.0", CollectionsKt.listOf(io.ktor.server.engine.ServerEngineUtilsKt.getWORKING_DIRECTORY_PATH()), new ServerSetupLambda(this, 0));
                handle = server;
                server.start(false);
                port = port;
                ((AtomicReference) this.status).set(ServerState.RUNNING);
                log.i("[QrConfig] Server started successfully on port " + port);
                return true;
            } catch (Exception e) {
                timber.log.Timber.e(e, "[QrConfig] Start failed on port " + port + ", retries left: " + (retries - 1));
                if (--retries > 0) {
                    try {
                        // An interrupt during the pause is swallowed and the next attempt still
                        // runs.
                        Thread.sleep(500L);
                    } catch (InterruptedException interrupted) {}
                }
            }
        }
        ((AtomicReference) this.status).set(ServerState.STOPPED);
        return false;
    }

    /**
     * Claims the stop by moving RUNNING or STARTING to STOPPING. In any other state it returns
     * without touching the server. Once claimed, handle is cleared and the state ends at STOPPED
     * on every path, so a later start can claim STOPPED again.
     */
    public synchronized void stop() {
        AtomicReference state = (AtomicReference) this.status;
        ServerState running = ServerState.RUNNING;
        ServerState stopping = ServerState.STOPPING;
        while (true) {
            boolean claimed = state.compareAndSet(running, stopping);
            int fromStarting = 1;
            int fromRunning;
            if (claimed) {
                fromRunning = 1;
            } else {
                if (state.get() == running) {
                    continue;
                }
                fromRunning = 0;
            }
            // Not running: a server still STARTING may also be stopped; fromStarting drops to 0
            // when the state is neither, which ends the call.
            if (fromRunning == 0) {
                AtomicReference startingState = (AtomicReference) this.status;
                ServerState starting = ServerState.STARTING;
                ServerState stoppingFromStart = ServerState.STOPPING;
                while (!startingState.compareAndSet(starting, stoppingFromStart)) {
                    if (startingState.get() != starting) {
                        fromStarting = 0;
                        break;
                    }
                }
                if (fromStarting == 0) {
                    return;
                }
            }
            // With no server object only the state is reset to STOPPED.
            if ((io.ktor.server.engine.EmbeddedServer) this.handle != null) {
                timber.log.Timber.Tree log = timber.log.Timber.Forest;
                log.i("[QrConfig] Stopping server...");
                AtomicReference finalState;
                stopped: {
                    failed: {
                        try {
                            try {
                                io.ktor.server.engine.EmbeddedServer server = (io.ktor.server.engine.EmbeddedServer) this.handle;
                                if (server != null) {
                                    // The 500 ms grace period and 1000 ms timeout go to Ktor's
                                    // stop.
                                    server.stop(500L, 1000L);
                                }
                                log.i("[QrConfig] Server stopped successfully");
                            } catch (Exception e) {
                                timber.log.Timber.e(e, "[QrConfig] Error stopping server");
                                break failed;
                            }
                        } catch (Throwable e) {
                            this.handle = null;
                            ((AtomicReference) this.status).set(ServerState.STOPPED);
                            throw e;
                        }
                        this.handle = null;
                        finalState = (AtomicReference) this.status;
                        break stopped;
                    }
                    this.handle = null;
                    finalState = (AtomicReference) this.status;
                }
                finalState.set(ServerState.STOPPED);
            } else {
                ((AtomicReference) this.status).set(ServerState.STOPPED);
            }
            return;
        }
    }

    @Override
    public String toString() {
        // Only the library mode 1 (QrConfigServerLibraryCopies.java) had a custom text form.
        switch (mode) {
            default:
                return super.toString();
        }
    }

    /**
     * Server-mode constructor: stores the application and the three callbacks in the shared fields
     * and begins in CREATED, so only start brings the server up.
     */
    public QrConfigServer(Application context, kotlin.jvm.functions.Function1 onContactsChange, ItemActionCallback onReady, ItemActionCallback onError) {
        mode = 0;
        owner = context;
        this.itemId = onContactsChange;
        this.playMethod = onReady;
        this.playSessionId = onError;
        status = new AtomicReference<>(ServerState.CREATED);
    }
}
