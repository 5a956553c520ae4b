/*
 * Serves three unrelated roles, picked by the constructor and recorded in variant, and reuses its
 * generic fields with a different type for each role. Variant 0 runs an embedded HTTP server, with
 * start and stop moving an AtomicReference of ServerState through its lifecycle. Variant 1 only
 * pairs a ServerKind with a Version for toString. Variant 2 tracks one Emby playback session: it
 * turns positions into report payloads and queues them on a channel while an AtomicBoolean marks
 * the session open. Each method casts fields for one variant, so calling it on an instance of
 * another variant throws ClassCastException.
 */
package qrserver;

import android.app.Application;

import app.connection.ActionCallback;

import channels.Channel;
import channels.SendChannel;

import app.di2.AppUtils;

import core.Pair2;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import emby.EmbyApi;
import emby.EmbyReportPayload;
import emby.EmbyReportType;

import engine.ServerEngine;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.io.Serializable;
import java.net.ServerSocket;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kinds.ServerKind;

import kotlin.collections.e0_2;
import kotlin.reflect.c0_2;
import kotlin.text.a0_2;

import timber.log.Timber;

import app.danmaku.CoroutineTask;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import versioning.Version;

public final class QrServer {
    /**
     * Set to 0, 1 or 2 by whichever constructor ran; only toString branches on it.
     */
    public final int variant;
    public final Object context;
    public final Object item;
    public final Object playMethod;
    public final Object playSessionId;
    public final Serializable state;
    /**
     * In variant 0 this is the ServerEngine, null until start and after stop. In variant 1 it is a
     * String array, and in variant 2 the report channel.
     */
    public Object server;
    /**
     * In variant 0 this is the port of the latest start attempt; in variant 1 it is the port given
     * to the constructor.
     */
    public int port;

    /**
     * Variant 1 constructor; only kind is null-checked, and the three string arrays are stored as
     * given.
     */
    public QrServer(ServerKind kind, Version item, String[] playMethod, String[] playSessionId, String[] server, String state, int port) {
        this.variant = 1;
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.context = kind;
        this.item = item;
        this.playMethod = playMethod;
        this.playSessionId = playSessionId;
        this.server = server;
        this.state = state;
        this.port = port;
    }

    /**
     * Variant 2 constructor: opens the session with state true, creates the report channel, and
     * launches a CoroutineTask on scope with this instance before logging the session start.
     */
    public QrServer(EmbyApi context, String sourceId, String itemId, CoroutineScope scope) {
        this.variant = 2;
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.context = context;
        this.item = itemId;
        this.playMethod = "DirectPlay";
        Object[] values = new Object[4];
        values[0] = itemId;
        values[1] = sourceId;
        values[2] = "DirectPlay";
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        this.playSessionId = a0_2.E0(uuid, "-", "", false);
        values[3] = this.playSessionId;
        this.server = c0_2.a(Integer.MAX_VALUE, 6, null);
        this.state = new AtomicBoolean(true);
        CoroutineLauncher.launch(scope, null, null, new CoroutineTask(this, null), 3);
        Timber.i("[EmbyReport] \u4f1a\u8bdd\u5f00\u59cb itemId=%s sourceId=%s playMethod=%s playSessionId=%s", values);
    }

    /**
     * Probes 8080, 8081, 8888 and 5000 in that order by binding and at once closing a
     * ServerSocket; the first bind that throws nothing wins. If all four fail, it binds port 0 so
     * the system assigns a port, and returns that number after closing the socket.
     */
    public static int findFreePort() throws IOException {
        List<Integer> ports = (List<Integer>) e0_2.n(new Integer[]{8080, 8081, 8888, 5000});
        for (Integer num : ports) {
            int port = num.intValue();
            try {
                new ServerSocket(port).close();
                return port;
            } catch (Exception e) {
            }
        }
        // None of the preferred ports is free, let the system pick one
        ServerSocket socket = new ServerSocket(0);
        int localPort;
        try {
            localPort = socket.getLocalPort();
        } catch (Throwable e) {
            // On failure the socket and the exception go to closeFinally before the exception
            // propagates.
            try {
                throw e;
            } finally {
                AppUtils.closeFinally(socket, e);
            }
        }
        socket.close();
        return localPort;
    }

    public EmbyReportPayload createReport(long positionMs, boolean isFinal) {
        // Negative positions are clamped to 0. Milliseconds become 100-nanosecond ticks, so 1500
        // ms times 10000 gives 15,000,000.
        if (positionMs < 0) {
            positionMs = 0;
        }
        return new EmbyReportPayload((String) this.item, (String) this.playSessionId, positionMs * 10000, isFinal, (String) this.playMethod);
    }

    public void sendReport(EmbyReportType type, long positionMs, boolean isFinal) {
        // Once the session flag is false, each report is logged at debug level and dropped instead
        // of queued.
        if (!((AtomicBoolean) this.state).get()) {
            Timber.d("[EmbyReport] %s \u4e22\u5f03\uff1a\u4f1a\u8bdd\u5df2\u7ed3\u675f itemId=%s", type, (String) this.item);
            return;
        }
        SendChannel channel = (Channel) this.server;
        EmbyReportPayload payload = createReport(positionMs, isFinal);
        // The report type and its payload travel together as one pair through trySend.
        channel.trySend(new Pair2(type, payload));
    }

    /**
     * Returns whether the server is running after the call. CREATED or STOPPED is moved to
     * STARTING by compare-and-set, retrying while the state stays there. Any other state is logged
     * and answered true only for RUNNING.
     */
    public synchronized boolean start() {
        AtomicReference stateRef = (AtomicReference) this.state;
        outer:
        while (true) {
            if (stateRef.compareAndSet(ServerState.CREATED, ServerState.STARTING)) {
                break;
            }
            if (stateRef.get() != ServerState.CREATED) {
                do {
                    if (stateRef.compareAndSet(ServerState.STOPPED, ServerState.STARTING)) {
                        break outer;
                    }
                } while (stateRef.get() == ServerState.STOPPED);
                Timber.w("[QrConfig] Server already in state " + ((AtomicReference) this.state).get());
                return ((AtomicReference) this.state).get() == ServerState.RUNNING;
            }
        }
        // Up to three attempts, each with a freshly chosen port and an engine configured by
        // ServerRoutesBuilder case 0. server keeps the engine even when start throws, and the next
        // attempt replaces it.
        int retries = 3;
        while (retries > 0) {
            try {
                int port = this.port = findFreePort();
                Timber.Forest logger = Timber.Forest;
                logger.i("[QrConfig] Attempting to start server on port " + port);
                ServerEngine engine = ResultKt.embeddedServer(this.port, new ServerRoutesBuilder(this, 0));
                this.server = engine;
                engine.start();
                this.port = this.port;
                ((AtomicReference) this.state).set(ServerState.RUNNING);
                logger.i("[QrConfig] Server started successfully on port " + this.port);
                return true;
            } catch (Exception e) {
                Timber.e(e, "[QrConfig] Start failed on port " + this.port + ", retries left: " + (retries - 1));
                // The 500 ms wait happens only between attempts, not after the last one; an
                // interrupt just ends the wait early.
                if (--retries > 0) {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException interrupted) {
                    }
                }
            }
        }
        ((AtomicReference) this.state).set(ServerState.STOPPED);
        return false;
    }

    /**
     * Moves RUNNING or STARTING to STOPPING by compare-and-set. From any other state, including
     * CREATED, STOPPED and STOPPING, it returns with nothing changed.
     */
    public synchronized void stop() {
        AtomicReference stateRef = (AtomicReference) this.state;
        boolean wasRunning;
        while (true) {
            if (stateRef.compareAndSet(ServerState.RUNNING, ServerState.STOPPING)) {
                wasRunning = true;
                break;
            }
            if (stateRef.get() != ServerState.RUNNING) {
                wasRunning = false;
                break;
            }
        }
        if (!wasRunning) {
            boolean wasStarting = true;
            while (!stateRef.compareAndSet(ServerState.STARTING, ServerState.STOPPING)) {
                if (stateRef.get() != ServerState.STARTING) {
                    wasStarting = false;
                    break;
                }
            }
            if (!wasStarting) {
                return;
            }
        }
        // Whether or not the engine's stop throws, the finally block clears server and sets
        // STOPPED, which leaves the instance ready for another start.
        if (this.server != null) {
            Timber.Forest logger = Timber.Forest;
            logger.i("[QrConfig] Stopping server...");
            try {
                ServerEngine engine = (ServerEngine) this.server;
                if (engine != null) {
                    engine.stop(500L, 1000L);
                }
                logger.i("[QrConfig] Server stopped successfully");
            } catch (Exception exception) {
                Timber.e(exception, "[QrConfig] Error stopping server");
            } finally {
                this.server = null;
                ((AtomicReference) this.state).set(ServerState.STOPPED);
            }
        } else {
            ((AtomicReference) this.state).set(ServerState.STOPPED);
        }
    }

    @Override
    public String toString() {
        // Variant 1 prints the kind and the version; the other variants fall back to Object's
        // default string.
        switch (this.variant) {
            case 1:
                return (ServerKind) this.context + " version=" + (Version) this.item;
            default:
                return super.toString();
        }
    }

    /**
     * Variant 0 constructor: stores the application, the metrics-plugin config function and two
     * intent callbacks, and begins in CREATED; server stays null and port 0 until start.
     */
    public QrServer(Application android, Function1 metricsPluginConfig, ActionCallback launchIntent, ActionCallback requestIntentInternal) {
        this.variant = 0;
        this.context = android;
        this.item = metricsPluginConfig;
        this.playMethod = launchIntent;
        this.playSessionId = requestIntentInternal;
        this.state = new AtomicReference<>(ServerState.CREATED);
    }
}
