/*
 * Unit of work queued by FileLogTree: an optional log entry, an optional CompletableDeferred
 * barrier and the capture time in epoch milliseconds. equals and hashCode cover all three fields,
 * and a null entry or barrier hashes as 0.
 */
package app.diagnostics2;

import kotlinx.coroutines.CompletableDeferred;


import kotlin.jvm.internal.Intrinsics;

public final class PendingLog {
    public final FileLogEntry entry;
    public final CompletableDeferred barrier;
    public final long atMs;

    // Each set bit in defaults replaces the matching argument with its default value
    public PendingLog(FileLogEntry logEntry2, CompletableDeferred deferred, long j, int defaults) {
        // Bit 1 clears the entry, bit 2 clears the barrier and bit 4 zeroes atMs. FileLogTree.log
        // passes 2, giving an entry and a time but no barrier.
        FileLogEntry resolvedEntry = (defaults & 1) != 0 ? null : logEntry2;
        CompletableDeferred resolvedBarrier = (defaults & 2) != 0 ? null : deferred;
        long resolvedAtMs = (defaults & 4) != 0 ? 0L : j;
        this.entry = resolvedEntry;
        this.barrier = resolvedBarrier;
        this.atMs = resolvedAtMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingLog)) {
            return false;
        }
        PendingLog pendingLog = (PendingLog) obj;
        if (!Intrinsics.areEqual(this.entry, pendingLog.entry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barrier, pendingLog.barrier)) {
            return false;
        }
        return this.atMs == pendingLog.atMs;
    }

    @Override
    public final int hashCode() {
        FileLogEntry logEntry2 = this.entry;
        int i = 0;
        int hashCode = (logEntry2 == null ? 0 : logEntry2.hashCode()) * 31;
        CompletableDeferred flight = this.barrier;
        if (flight != null) {
            i = flight.hashCode();
        }
        // For example, an entry hash of 1, no barrier and atMs 0 give (1*31+0)*31+0 = 961.
        return Long.hashCode(this.atMs) + ((hashCode + i) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Pending(entry=");
        sb.append(this.entry);
        sb.append(", barrier=");
        sb.append(this.barrier);
        sb.append(", atMs=");
        return sb.append(this.atMs).append(")").toString();
    }
}
