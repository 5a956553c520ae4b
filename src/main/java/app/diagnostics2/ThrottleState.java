/*
 * Mutable write-failure state: failure streak, current backoff and resume time, updated by
 * FileLogTree.writeLine.
 */
package app.diagnostics2;

public final class ThrottleState {
    public int failureCount;
    public long backoffMs;
    public volatile long suspendUntilMs;
}
