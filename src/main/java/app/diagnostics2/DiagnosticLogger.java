package app.diagnostics2;

import java.util.concurrent.atomic.AtomicLong;

import channels.Channels;
import coroutine.context.ContextElementOps;
import coroutines.CoroutineLauncher;
import coroutines.ScopeActiveKt;
import app.di.LambdaDispatcher;
import dispatch.IoDispatcher;
import format.SegmentHeader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.log.AbstractLogger;
import messaging.FailedResult;
import messaging.MessageChannel;
import app.tasks2.BackgroundTaskRunner;

/**
 * Only priority 4 and above is loggable.
 */
public final class DiagnosticLogger extends AbstractLogger {

    public final Function2 sink;
    public final MessageChannel rateLimiter;
    public final AtomicLong droppedCount;

    public DiagnosticLogger() {
        final LambdaDispatcher sink = new LambdaDispatcher(21);
        this.sink = sink;
        // Created with 1000. When offer fails, the entry is dropped and counted instead of
        // blocking the caller.
        this.rateLimiter = Channels.create(1000, 6, null);
        this.droppedCount = new AtomicLong();
        CoroutineLauncher.launch(ScopeActiveKt.createScope(ContextElementOps.plusElement(CoroutineLauncher.createJob(), IoDispatcher.INSTANCE)), null, null, new BackgroundTaskRunner(this, null, 11), 3);
    }

    @Override
    public final boolean isLoggable(final int priority) {
        return priority >= 4;
    }

    @Override
    public final void write(final int priority, final String tag, final String message, final Throwable error) {
        Intrinsics.checkNotNullParameter(message, "message");
        final LogEntry logEntry = new LogEntry(priority, tag, message, error);
        final Function2 sink = this.sink;
        // Warnings and errors go straight to the sink; lower priorities are queued.
        if (priority >= 5) {
            // This path skips the queue, so warnings and errors are never dropped. It runs on the
            // caller's thread.
            sink.invoke2(priority, SegmentHeader.formatLine(priority, message, tag, error));
            return;
        }
        if (this.rateLimiter.offer(logEntry) instanceof FailedResult) {
            // Counts only dropped entries and never resets here.
            this.droppedCount.incrementAndGet();
        }
    }
}
