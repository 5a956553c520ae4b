/*
 * Runs one of several small jobs, chosen by an integer kind, against a single target object. Kinds
 * 10, 11 and 12 act on a browse fragment only once its lifecycle is at least STARTED. Kind 14
 * redraws a clock label and reposts itself. Every other kind drains ready tasks from a
 * TaskScheduler on the calling thread. Any throwable escaping a case is rethrown unchanged through
 * sneakyThrow.
 */
package app.coroutine;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.e1_2;

import com.garretec.tv.ui.browsing.BrowseGridFragment;
import com.garretec.tv.ui.browsing.BrowseRecordingsFragment;
import com.garretec.tv.ui.browsing.EnhancedBrowseFragment;
import com.garretec.tv.ui.files.FileBrowserActivity;

import app.background2.BackgroundService;
import app.core.LazyValue;
import pr.MiscUtils;
import app.providers.ItemDisplayOptions;
import app.tasks.ScheduledTask;
import app.tasks.TaskScheduler;
import app.tasks.WorkQueue;
import app.text.Strings;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaskRunner implements Runnable {
    /**
     * Selects the case in run; any value other than 10, 11, 12 and 14, such as 13, falls to the
     * scheduler path.
     */
    public final int kind;
    /**
     * Cast in run to the type its kind expects; a mismatch leaves run as a ClassCastException.
     */
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 10: {
                    BrowseGridFragment fragment = (BrowseGridFragment) target;
                    // Below STARTED the backdrop and r0 updates are skipped entirely.
                    if (fragment.o0.d.compareTo(androidx.lifecycle.r_2.STARTED) >= 0) {
                        ((BackgroundService) ((LazyValue) fragment.backgroundService).getValue()).setItemBackdrops(fragment.y0.e);
                        fragment.r0(fragment.y0);
                    }
                    return;
                }
                case 11: {
                    BrowseRecordingsFragment fragment = (BrowseRecordingsFragment) target;
                    if (fragment.o0.d.a(androidx.lifecycle.r_2.STARTED)) {
                        fragment.D0.x0(0, true);
                    }
                    return;
                }
                case 12: {
                    EnhancedBrowseFragment fragment = (EnhancedBrowseFragment) target;
                    if (fragment.o0.d.compareTo(androidx.lifecycle.r_2.STARTED) >= 0) {
                        // The size is reread on every pass, and each element is fetched again for
                        // the type test, the payload test and the call.
                        for (int index = 0; index < fragment.G0.B.size(); index++) {
                            // Only entries of type e1_2 whose b is an ItemDisplayOptions are
                            // refreshed; all others are passed over.
                            if (kotlin.collections.s_2.X(index, fragment.G0.B) instanceof e1_2
                                    && ((e1_2) kotlin.collections.s_2.X(index, fragment.G0.B)).b instanceof ItemDisplayOptions) {
                                ((ItemDisplayOptions) ((e1_2) kotlin.collections.s_2.X(index, fragment.G0.B)).b).refresh();
                            }
                        }
                    }
                    return;
                }
                case 14: {
                    // The HH:mm pattern gives, for example, 09:05 at five past nine in the
                    // morning.
                    DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    FileBrowserActivity activity = (FileBrowserActivity) target;
                    TextView clockText = activity.clockText;
                    // An unset clockText raises the uninitialized-property exception; the throw
                    // null after it is never reached.
                    if (clockText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clockText");
                        throw null;
                    }
                    clockText.setText(format.format(new Date()));
                    View clockView = activity.clockText;
                    if (clockView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clockText");
                        throw null;
                    }
                    // Reposting this same runner every 30000 ms keeps the clock going, so the
                    // label can trail the real minute by up to 30 seconds.
                    clockView.postDelayed(this, 30000L);
                    return;
                }
                default: {
                    // Runs queued tasks on this thread until none is ready.
                    TaskScheduler scheduler = (TaskScheduler) target;
                    ScheduledTask task;
                    // The call count and the first fetch happen under one lock on the scheduler.
                    synchronized (scheduler) {
                        scheduler.executeCallCount++;
                        task = scheduler.awaitNextTask();
                    }
                    if (task != null) {
                        Thread thread = Thread.currentThread();
                        // Kept so the thread gets its own name back when the loop ends, by return
                        // or by throw.
                        String originalName = thread.getName();
                        while (true) {
                            ScheduledTask current = task;
                            // Leaving this block normally restores the name and returns; leaving
                            // the inner failed block jumps to failure handling with the throwable
                            // in failure.
                            completed: {
                                Throwable failure;
                                failed: {
                                    Logger logger;
                                    WorkQueue queue;
                                    boolean loggable;
                                    long startNanos;
                                    try {
                                        thread.setName(current.name);
                                        logger = ((TaskScheduler) target).logger;
                                        queue = current.queue;
                                        loggable = logger.isLoggable(Level.FINE);
                                        if (loggable) {
                                            startNanos = System.nanoTime();
                                            MiscUtils.logFineMessage(logger, current, queue, "starting");
                                        } else {
                                            // A value of -1 marks no start time; it is read only
                                            // when loggable is true.
                                            startNanos = -1L;
                                        }
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                    long delayNanos;
                                    try {
                                        // The returned delay is handed to afterRun with the
                                        // success flag.
                                        delayNanos = current.runOnce();
                                    } catch (Throwable e) {
                                        try {
                                            if (loggable) {
                                                MiscUtils.logFineMessage(logger, current, queue,
                                                        "failed a run in " + MiscUtils.formatDuration(System.nanoTime() - startNanos));
                                            }
                                            // Rethrowing after the log routes the error into
                                            // failure like any other.
                                            throw e;
                                        } catch (Throwable rethrown) {
                                            failure = rethrown;
                                            break failed;
                                        }
                                    }
                                    if (loggable) {
                                        try {
                                            MiscUtils.logFineMessage(logger, current, queue,
                                                    "finished run in " + MiscUtils.formatDuration(System.nanoTime() - startNanos));
                                        } catch (Throwable e) {
                                            failure = e;
                                            break failed;
                                        }
                                    }
                                    try {
                                        TaskScheduler owner = (TaskScheduler) target;
                                        synchronized (owner) {
                                            // Reporting the result and taking the next task share
                                            // one lock, so other threads locking the scheduler
                                            // cannot run between them.
                                            TaskScheduler.afterRun(owner, current, delayNanos, true);
                                            task = owner.awaitNextTask();
                                        }
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                    if (task == null) {
                                        break completed;
                                    }
                                    continue;
                                }
                                try {
                                    TaskScheduler owner = (TaskScheduler) target;
                                    synchronized (owner) {
                                        // A failed run is reported with delay -1 and false.
                                        TaskScheduler.afterRun(owner, current, -1L, false);
                                    }
                                    // A non-interrupt throwable is rethrown after the name is
                                    // restored; an interrupt instead ends the loop normally.
                                    if (!(failure instanceof InterruptedException)) {
                                        throw failure;
                                    }
                                    // Setting the flag again lets callers further up see the
                                    // interrupt, since it is normally cleared when
                                    // InterruptedException is thrown.
                                    Thread.currentThread().interrupt();
                                } catch (Throwable e) {
                                    thread.setName(originalName);
                                    throw e;
                                }
                            }
                            thread.setName(originalName);
                            return;
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
