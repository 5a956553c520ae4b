/*
 * Timber tree that hands priority 5 and above straight to a sink function as formatted text, and
 * puts priority 4 entries into a bounded channel that a coroutine started in the constructor
 * drains. When the channel is full the entry is counted in droppedCount instead of blocking the
 * caller.
 */
package app.diagnostics2;

import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import app.di.LambdaDispatcher;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;




public final class DiagnosticLogger extends Timber.Tree {

    public final Function2 sink;
    public final Channel rateLimiter;
    public final AtomicLong droppedCount;

    public DiagnosticLogger() {
        final LambdaDispatcher sink = new LambdaDispatcher(21);
        this.sink = sink;
        // Holds up to 1000 entries; SUSPEND only affects suspending sends, and the non-suspending
        // offer in log returns false instead.
        this.rateLimiter = ChannelKt.Channel(1000, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.droppedCount = new AtomicLong();
        // Runs on the IO dispatcher in its own scope with a fresh Job, so it is not bound to any
        // caller's lifetime; it is launched only after all fields are assigned.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job((kotlinx.coroutines.Job) null).plus(Dispatchers.getIO())), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, DiagnosticLogDrainKt.drainLoop(this));
    }

    @Override
    public final boolean isLoggable(final int priority) {
        // Threshold 4 is Android's INFO level, so verbose and debug priorities are reported as not
        // loggable.
        return priority >= 4;
    }

    @Override
    public final void log(final int priority, final String tag, final String message, final Throwable error) {
        Intrinsics.checkNotNullParameter(message, "message");
        final LogEntry logEntry = new LogEntry(priority, tag, message, error);
        final Function2 sink = this.sink;
        // Warnings and errors go straight to the sink; lower priorities are queued.
        if (priority >= 5) {
            sink.invoke(priority, app.media.MediaUtilsKt.formatLogMessage(priority, message, tag, error));
            return;
        }
        // offer never suspends the logging thread; a rejected entry is only counted, never
        // retried.
        if (!this.rateLimiter.offer(logEntry)) {
            this.droppedCount.incrementAndGet();
        }
    }
}
