/*
 * Bundles one authenticated SMB client, its connection and session with the limits and counters
 * the pool needs to share them: a scan semaphore, a playback semaphore, a last-used timestamp, a
 * count of current users and a mutex for the session. isUsable combines isConnectionAlive with the
 * two counters to decide whether the bundle can be handed out again. equals, hashCode and toString
 * work by value over the constructor fields and the mutex, and leave out diskShare.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import kotlinx.coroutines.sync.Semaphore;

import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.DiskShare;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class ConnectionContext {
    public final SMBClient smbClient;
    public final Connection connection;
    public final Session session;
    public final SmbConfig config;
    public final Semaphore scanSemaphore;
    public final Semaphore playbackSemaphore;
    /**
     * Epoch milliseconds of the most recent use; isUsable measures the idle window against it.
     */
    public final AtomicLong lastUsed;
    /**
     * Number of callers holding this context right now; while it is above zero, isUsable ignores
     * the idle window.
     */
    public final AtomicInteger activeShareCount;
    public final Mutex sessionMutex;
    /**
     * The only mutable field; volatile so a share stored from one thread is seen by others, and
     * null until something assigns it.
     */
    public volatile DiskShare diskShare;

    public ConnectionContext(SMBClient smbClient, Connection connection, Session session, SmbConfig config, Semaphore scanSemaphore, Semaphore playbackSemaphore, AtomicLong lastUsed, AtomicInteger activeShareCount) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.smbClient = smbClient;
        this.connection = connection;
        this.session = session;
        this.config = config;
        this.scanSemaphore = scanSemaphore;
        this.playbackSemaphore = playbackSemaphore;
        this.lastUsed = lastUsed;
        this.activeShareCount = activeShareCount;
        // Built here rather than passed in, so each context gets its own mutex, starting unlocked.
        this.sessionMutex = MutexKt.Mutex(false);
    }

    // Usable while connected and either shared right now or idle for less than 30 seconds
    public final boolean isUsable() {
        // Example with no active share: lastUsed 29,999 ms ago is usable, while 30,000 ms ago is
        // not.
        return isConnectionAlive() && (activeShareCount.get() > 0 || System.currentTimeMillis() - lastUsed.get() < 30000);
    }

    public final boolean isConnectionAlive() {
        try {
            // Both the connection held directly and the one reached through the session must
            // report connected; an exception from either check counts as dead instead of
            // propagating.
            return this.connection.isConnected() && this.session.getConnection().isConnected();
        } catch (Exception unused) {
            return false;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionContext)) {
            return false;
        }
        ConnectionContext connectionContext = (ConnectionContext) other;
        // Compares every field except diskShare, using Intrinsics.areEqual, which accepts nulls on
        // either side.
        return Intrinsics.areEqual(this.smbClient, connectionContext.smbClient) && Intrinsics.areEqual(this.connection, connectionContext.connection) && Intrinsics.areEqual(this.session, connectionContext.session) && Intrinsics.areEqual(this.config, connectionContext.config) && Intrinsics.areEqual(this.scanSemaphore, connectionContext.scanSemaphore) && Intrinsics.areEqual(this.playbackSemaphore, connectionContext.playbackSemaphore) && Intrinsics.areEqual(this.lastUsed, connectionContext.lastUsed) && Intrinsics.areEqual(this.activeShareCount, connectionContext.activeShareCount) && Intrinsics.areEqual(this.sessionMutex, connectionContext.sessionMutex);
    }

    public final int hashCode() {
        // Folds the same fields with the usual 31 multiplier, starting from smbClient; it calls
        // hashCode directly, so every field must be non-null here.
        return this.sessionMutex.hashCode() + ((this.activeShareCount.hashCode() + ((this.lastUsed.hashCode() + ((this.playbackSemaphore.hashCode() + ((this.scanSemaphore.hashCode() + ((this.config.hashCode() + ((this.session.hashCode() + ((this.connection.hashCode() + (this.smbClient.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Prints every field except diskShare, in declaration order.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ConnectionContext(smbClient=");
        stringBuilder.append(this.smbClient);
        stringBuilder.append(", connection=");
        stringBuilder.append(this.connection);
        stringBuilder.append(", session=");
        stringBuilder.append(this.session);
        stringBuilder.append(", config=");
        stringBuilder.append(this.config);
        stringBuilder.append(", scanSemaphore=");
        stringBuilder.append(this.scanSemaphore);
        stringBuilder.append(", playbackSemaphore=");
        stringBuilder.append(this.playbackSemaphore);
        stringBuilder.append(", lastUsed=");
        stringBuilder.append(this.lastUsed);
        stringBuilder.append(", activeShareCount=");
        stringBuilder.append(this.activeShareCount);
        stringBuilder.append(", sessionMutex=");
        stringBuilder.append(this.sessionMutex);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
