/*
 * Library code that stood in androidx/media3/exoplayer/analytics/d_2 (an R8-merged class of small callbacks),
 * moved here whole with the imports only they use (NOTES item 14): Media3's media source event dispatch
 * (accept), a polling watchdog (a), an extractors factory (c), WorkManager's future-returning executor tasks
 * (f, kind 12 is setForegroundAsync), Media3's listener-set iteration event (i) and its analytics event
 * dispatch (invoke), with the analytics event constructor (kind 8). No project file builds d_2 for these (the project builds kinds 17, the options screen
 * delegate, and 18, the home grid's key interceptor), and in the build the libraries run their own classes.
 * Kept out of the build as a copy.
 */
package androidx.media3.exoplayer.analytics;

import futures.FutureResolver;
import input.KeyListener;
import properties.PropertyDelegate;
import tasks.TaskSignal;
import androidx.media3.common.h1_2;
import androidx.media3.common.j4_2;
import androidx.media3.common.k2_2;
import androidx.media3.common.n4_2;
import androidx.media3.common.r2_2;
import androidx.media3.common.s2;
import androidx.media3.common.t2;
import androidx.media3.exoplayer.source.g0_2;
import androidx.media3.exoplayer.source.j0_2;
import androidx.media3.exoplayer.source.n0_2;
import constraints.CancelHandler;
import constraints.DirectExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import futures.FutureCompleter;
import futures.PendingFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import player.PlayerHolder;
import polling.Deadline;
import polling.Watchdog;
import app.settings.DeferredTask;
    /**
     * Delivers the stored event to the one sink passed in: the source's z and A and the event go
     * to the sink's O.
     */
    @Override
    public final void accept(Object sink) {
        final androidx.appcompat.widget.e0_2 source = (androidx.appcompat.widget.e0_2) this.z;
        final g0_2 event = (g0_2) this.A;
        final n0_2 listener = (n0_2) sink;
        listener.O(source.z, (j0_2) source.A, event);
    }

    /**
     * Polls only while not done; once done is true, later calls skip the branch and return true
     * without polling. Each pass moves the deadline's mark with Deadline.advance from the start
     * time and stores it back before the expiry test, which checks the limit against the new mark
     * plus the margin.
     */
    @Override
    public boolean a() {
        final Watchdog watchdog = (Watchdog) this.z;
        final Deadline deadline = (Deadline) this.A;
        if (!watchdog.done) {
            watchdog.poll();
            final long advance = Deadline.advance(watchdog.startTime, deadline.mark);
            deadline.mark = advance;
            watchdog.done = !watchdog.isExpired(watchdog.limit, advance + deadline.margin);
        }
        return watchdog.done;
    }

    /**
     * Always returns exactly one extractor for the format: an i_2 around factory.c.b(format) when
     * factory.c.d(format) holds, otherwise a u_2 built on the format itself.
     */
    @Override
    public androidx.media3.extractor.v_2[] c() {
        final androidx.media3.exoplayer.source.v_2 factory = (androidx.media3.exoplayer.source.v_2) this.z;
        final h1_2 format = (h1_2) this.A;
        return new androidx.media3.extractor.v_2[] { factory.c.d(format) ? new androidx.media3.extractor.text.i_2(factory.c.b(format)) : new androidx.media3.exoplayer.source.u_2(format) };
    }

    /**
     * Both branches share one flag between a CancelHandler and the task handed to the executor.
     * The CancelHandler is added as a listener on the completer's future and runs on the direct
     * executor, but only when that future is non-null. The return value is a label string for kind
     * 12 and Unit otherwise.
     */
    @Override
    public Object f(final FutureCompleter completer) {
        switch (this.i) {
            // Kind 12 runs its task on the task executor, with handler kind 0 and task kind 17,
            // where the default branch uses 1 and 18.
            case 12: {
                final androidx.work.impl.utils.taskexecutor.a_2 taskExecutor = (androidx.work.impl.utils.taskexecutor.a_2) this.z;
                final DeferredTask deferredTask = (DeferredTask) this.A;
                final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                final CancelHandler cancelHandler = new CancelHandler(atomicBoolean, 0);
                final DirectExecutor instance = DirectExecutor.INSTANCE;
                final PendingFuture future = completer.future;
                if (future != null) {
                    future.addListener(cancelHandler, instance);
                }
                taskExecutor.execute(new androidx.emoji2.text.q_2(atomicBoolean, completer, deferredTask, 17));
                return "setForegroundAsync";
            }
            default: {
                final Executor executor = (Executor) this.z;
                final Function0 function0 = (Function0) this.A;
                final AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
                final CancelHandler cancelHandler2 = new CancelHandler(atomicBoolean2, 1);
                final DirectExecutor instance2 = DirectExecutor.INSTANCE;
                final PendingFuture future2 = completer.future;
                if (future2 != null) {
                    future2.addListener(cancelHandler2, instance2);
                }
                executor.execute(new androidx.emoji2.text.q_2(atomicBoolean2, completer, function0, 18));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Each listener gets the player plus a new PlayerHolder that pairs the passed flags with the
     * collector's C.
     */
    @Override
    public void i(final Object o, final androidx.media3.common.e1_2 flags) {
        final x_2 collector = (x_2) this.z;
        final t2 player = (t2) this.A;
        ((b_2) o).g(player, new PlayerHolder(flags, collector.C));
    }


    /**
     * Picks the listener method by kind; any kind without its own case, including 8 from the
     * constructor below, goes to b with the raw argument.
     */
    @Override
    public void invoke(final Object o) {
        switch (this.i) {
            default: {
                final c_2 eventTime = (c_2) this.z;
                final Object argument = this.A;
                ((b_2) o).b(eventTime, argument);
                return;
            }
            // Kinds 7, 6, 5, 4, 3, 2 and 0 each cast the argument to one payload type and call one
            // listener method; kind 1 has no case, so it also reaches b.
            case 7: {
                final c_2 eventTime2 = (c_2) this.z;
                final n4_2 payload = (n4_2) this.A;
                final b_2 listener = (b_2) o;
                listener.H(eventTime2, payload);
                final int value = payload.a;
                return;
            }
            case 6: {
                final c_2 eventTime3 = (c_2) this.z;
                final androidx.media3.exoplayer.k k = (androidx.media3.exoplayer.k) this.A;
                ((b_2) o).u(eventTime3, k);
                return;
            }
            case 5: {
                final c_2 eventTime4 = (c_2) this.z;
                final r2_2 payload = (r2_2) this.A;
                ((b_2) o).o(eventTime4, payload);
                return;
            }
            case 4: {
                final c_2 eventTime5 = (c_2) this.z;
                final j4_2 payload = (j4_2) this.A;
                ((b_2) o).E(eventTime5, payload);
                return;
            }
            case 3: {
                final c_2 eventTime6 = (c_2) this.z;
                final k2_2 payload = (k2_2) this.A;
                ((b_2) o).l(eventTime6, payload);
                return;
            }
            case 2: {
                final c_2 eventTime7 = (c_2) this.z;
                final androidx.media3.common.g_2 payload = (androidx.media3.common.g_2) this.A;
                ((b_2) o).G(eventTime7, payload);
                return;
            }
            case 0: {
                final c_2 eventTime8 = (c_2) this.z;
                final s2 payload = (s2) this.A;
                ((b_2) o).d(eventTime8, payload);
                return;
            }
        }
    }
    /**
     * Sets kind 8, so invoke passes the target and argument to b through its default branch.
     */
    public d_2(final c_2 target, final Object argument, final long value) {
        this.i = 8;
        this.z = target;
        this.A = argument;
    }
