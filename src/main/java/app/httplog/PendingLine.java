/*
 * Channel element carrying a formatted log line, an optional completion barrier and the time in ms
 * it was queued; equals, hashCode and toString use all three fields.
 */
package app.httplog;

import java.util.Objects;

import coroutines.Barrier;
import coroutines.CompletableBarrier;

public final class PendingLine {
    public final Barrier barrier;
    public final String line;
    public final long atMs;

    /**
     * Each set mask bit discards an argument: 1 nulls line, 2 nulls barrier, 4 zeroes atMs;
     * FileLogTree.log passes 2, so its lines keep text and time but no barrier.
     */
    public PendingLine(String line, CompletableBarrier barrier, long atMs, int mask) {
        line = (mask & 1) != 0 ? null : line;
        barrier = (mask & 2) != 0 ? null : barrier;
        atMs = (mask & 4) != 0 ? 0L : atMs;
        this.line = line;
        this.barrier = barrier;
        this.atMs = atMs;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingLine)) {
            return false;
        }
        PendingLine pendingLine = (PendingLine) other;
        return Objects.equals(this.line, pendingLine.line) && Objects.equals(this.barrier, pendingLine.barrier) && this.atMs == pendingLine.atMs;
    }

    /**
     * A null line or barrier contributes 0, matching equals, which treats two nulls as equal.
     */
    public final int hashCode() {
        String lineValue = this.line;
        int barrierHash = 0;
        int lineHash = (lineValue == null ? 0 : lineValue.hashCode()) * 31;
        Barrier barrierValue = this.barrier;
        if (barrierValue != null) {
            barrierHash = barrierValue.hashCode();
        }
        return Long.hashCode(this.atMs) + ((lineHash + barrierHash) * 31);
    }

    public final String toString() {
        return "Pending(line=" + this.line + ", barrier=" + this.barrier + ", atMs=" + this.atMs + ")";
    }
}
