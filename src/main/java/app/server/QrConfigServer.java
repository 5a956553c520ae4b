package app.server;

import aj.c0_2;

import android.app.Application;

import app.emby.EmbyClient;
import app.emby.EmbyPlaybackReportBody;
import app.emby.PlaybackEventType;

import net.g_2;

import java.io.IOException;
import java.io.Serializable;
import java.net.ServerSocket;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kl.e_2;

import kotlin.collections.d0_2;
import kotlin.text.a0_2;

import app.player2.ItemActionCallback;

import app.scrape.MediaTask;

import vj.l_2;

import wm.f0_2;
import wm.i0_2;

import ym.b0_2;
import ym.j_2;

// The fields are shared by three layouts chosen by mode:
// 0 = QR config server, 1 = kind/version header, 2 = Emby playback reporter.
public final class QrConfigServer {
    public final int mode;
    public final Object owner;
    public final Object itemId;
    public final Object playMethod;
    public final Object playSessionId;
    /**
     * The shared fields change type with mode: status is an AtomicBoolean in mode 2, an
     * AtomicReference of ServerState in mode 0 and a String in mode 1. The casts in each method
     * only hold for the matching mode.
     */
    public final Serializable status;
    /**
     * The report queue in mode 2, the running server in mode 0 and the third array in mode 1.
     */
    public Object handle;
    public int port;

    public QrConfigServer(EmbyClient client, String sourceId, String itemId, f0_2 scope) {
        mode = 2;
        l_2.f("sourceId", sourceId);
        l_2.f("itemId", itemId);
        l_2.f("scope", scope);
        owner = client;
        this.itemId = itemId;
        playMethod = "DirectPlay";
        // args[3] is filled only after playSessionId exists, because the log line below prints all
        // four values.
        Object[] args = new Object[4];
        args[0] = itemId;
        args[1] = sourceId;
        args[2] = "DirectPlay";
        String uuid = UUID.randomUUID().toString();
        l_2.e("toString(...)", uuid);
        // Dashes are stripped, so the 36-character UUID becomes a 32-character session id.
        playSessionId = a0_2.C0(uuid, "-", "", false);
        args[3] = playSessionId;
        handle = rh.c_2.b(Integer.MAX_VALUE, 6, null);
        status = new AtomicBoolean(true);
        // Started only after the queue and the open flag are set, so the task never sees them
        // unset.
        i0_2.p(scope, null, null, new MediaTask(this, null), 3);
        qw.c_2.a.f("[EmbyReport] \u4f1a\u8bdd\u5f00\u59cb itemId=%s sourceId=%s playMethod=%s playSessionId=%s", args);
    }

    public static int findFreePort() throws IOException {
        // Preferred ports are probed in order by binding and closing at once. Another process can
        // still take the port before the real bind, which the retries in start cover.
        for (Number number : (List<Number>) d0_2.n(new Integer[]{8080, 8081, 8888, 5000})) {
            int candidate = number.intValue();
            try {
                new ServerSocket(candidate).close();
                return candidate;
            } catch (Exception e) {
                // port is taken, try the next one
            }
        }
        // Port 0 lets the system pick any free port when all preferred ones are taken.
        ServerSocket socket = new ServerSocket(0);
        int localPort;
        try {
            localPort = socket.getLocalPort();
        } catch (Throwable e) {
            // The socket is closed through g_2.o with the original error before it is rethrown.
            try {
                throw e;
            } finally {
                g_2.o(socket, e);
            }
        }
        socket.close();
        return localPort;
    }

    /**
     * Multiplying by 10000 turns milliseconds into 100-nanosecond ticks; e.g. 1500 ms becomes
     * 15,000,000.
     */
    public EmbyPlaybackReportBody buildReport(long positionMs, boolean isPaused) {
        // negative positions are clamped to zero
        return new EmbyPlaybackReportBody((String) itemId, (String) playSessionId, 10000L * (positionMs < 0L ? 0L : positionMs), isPaused, (String) playMethod);
    }

    public void enqueueReport(PlaybackEventType event, long positionMs, boolean isPaused) {
        // Once the session flag is false, events are logged and dropped instead of queued.
        if (!((AtomicBoolean) status).get()) {
            qw.c_2.a.b("[EmbyReport] %s \u4e22\u5f03\uff1a\u4f1a\u8bdd\u5df2\u7ed3\u675f itemId=%s", event, (String) itemId);
            return;
        }
        b0_2 queue = (j_2) this.handle;
        EmbyPlaybackReportBody body = buildReport(positionMs, isPaused);
        queue.n(new c0_2(event, body));
    }

    /**
     * Only CREATED or STOPPED can be claimed as STARTING. In any other state nothing is started,
     * and the result is true only if the server is already RUNNING.
     */
    public synchronized boolean start() {
        AtomicReference state = (AtomicReference) this.status;
        ServerState created = ServerState.CREATED;
        ServerState starting = ServerState.STARTING;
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
                qw.c_2.a.n("[QrConfig] Server already in state " + ((AtomicReference) this.status).get());
                return ((AtomicReference) this.status).get() != ServerState.RUNNING ? false : result;
            }
        }
        // Up to three attempts with a 500 ms pause between them and none after the last. An
        // interrupted sleep is ignored.
        int retries = 3;
        while (retries > 0) {
            try {
                // port is set before the server is built, so the failure log names the port that
                // was tried.
                int freePort = port = findFreePort();
                qw.a_2 log = qw.c_2.a;
                log.f("[QrConfig] Attempting to start server on port " + freePort);
                nh.a0_2 server = x6.c_2.p(port, new ServerSetupLambda(this, 0));
                handle = server;
                server.g();
                port = port;
                ((AtomicReference) this.status).set(ServerState.RUNNING);
                log.f("[QrConfig] Server started successfully on port " + port);
                return true;
            } catch (Exception e) {
                qw.c_2.a.o(e, "[QrConfig] Start failed on port " + port + ", retries left: " + (retries - 1));
                if (--retries > 0) {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException interrupted) {}
                }
            }
        }
        ((AtomicReference) this.status).set(ServerState.STOPPED);
        return false;
    }

    /**
     * Only RUNNING or STARTING moves to STOPPING; any other state returns without doing anything.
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
            // Without a server, the state goes straight to STOPPED.
            if ((nh.a0_2) this.handle != null) {
                qw.a_2 log = qw.c_2.a;
                log.f("[QrConfig] Stopping server...");
                AtomicReference finalState;
                stopped: {
                    failed: {
                        try {
                            try {
                                nh.a0_2 server = (nh.a0_2) this.handle;
                                if (server != null) {
                                    server.h(500L, 1000L);
                                }
                                log.f("[QrConfig] Server stopped successfully");
                            } catch (Exception e) {
                                qw.c_2.a.o(e, "[QrConfig] Error stopping server");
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
        // Only mode 1 has a custom text form.
        switch (mode) {
            case 1:
                return (hl.a_2) owner + " version=" + (e_2) itemId;
            default:
                return super.toString();
        }
    }

    /**
     * Mode 1 keeps the label in status and the flags in port.
     */
    public QrConfigServer(hl.a_2 kind, e_2 version, String[] firstValues, String[] secondValues, String[] thirdValues, String label, int flags) {
        mode = 1;
        l_2.f("kind", kind);
        owner = kind;
        this.itemId = version;
        this.playMethod = firstValues;
        this.playSessionId = secondValues;
        this.handle = thirdValues;
        this.status = label;
        port = flags;
    }

    public QrConfigServer(Application context, uj.l_2 onContactsChange, ItemActionCallback onReady, ItemActionCallback onError) {
        mode = 0;
        owner = context;
        this.itemId = onContactsChange;
        this.playMethod = onReady;
        this.playSessionId = onError;
        // Mode 0 starts in CREATED with no handle, so the first start call can claim it.
        status = new AtomicReference<>(ServerState.CREATED);
    }
}
