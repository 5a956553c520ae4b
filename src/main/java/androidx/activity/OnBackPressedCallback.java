/*
 * Tracks an enabled flag together with two registries. List a holds back-callback handles that
 * follow the flag and are removed on teardown, and list c holds resources that teardown closes,
 * shuts down or releases. e() stores a new state and forwards it to each handle. d() first
 * disposes every entry of c and clears c, then removes and clears the handles. The two-argument
 * constructor starts disabled, while the uj.l_2 constructor starts enabled with d set to 0.
 */
package androidx.activity;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import navigation.OnBackCallbackHandle;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class OnBackPressedCallback {

    /**
     * Entries are cast to OnBackCallbackHandle by d() and e(), so only such handles may be added.
     */
    public final ArrayList a;

    /**
     * A copy-on-write list, so iterating in d() works on a snapshot even if entries are added
     * meanwhile.
     */
    public final CopyOnWriteArrayList c;

    public int d;

    public Object e;

    /**
     * Enabled flag; a0_2 reads it to decide whether its handle may be enabled.
     */
    public boolean b;

    public OnBackPressedCallback(boolean enabled) {
        this.b = enabled;

        this.a = new ArrayList();
        this.c = new CopyOnWriteArrayList();
    }

    public OnBackPressedCallback(int priority, Object tag) {
        this(false);

        this.d = priority;
        this.e = tag;
    }

    public OnBackPressedCallback(uj.l_2 handler) {
        this(true);

        this.d = 0;
        this.e = handler;
    }

    /**
     * Closes or releases every registered closeable, then removes all handles.
     */
    public final void d() {
        var handles = this.c.iterator();
        Intrinsics.checkNotNullExpressionValue(handles, "iterator(...)");

        while (handles.hasNext()) {
            var handle = handles.next();
            if (handle instanceof AutoCloseable) {
                var closeable = (AutoCloseable) handle;
                try {
                    closeable.close();
                } catch (Exception e) {
                    // A checked exception from close() is rethrown unchanged through rethrow, not
                    // wrapped.
                    throw OnBackPressedCallback.<RuntimeException>rethrow(e);
                }

                continue;
            }

            if (handle instanceof ExecutorService) {
                var service = (ExecutorService) handle;

                // The common pool is shared and never shut down here
                if (service == ForkJoinPool.commonPool()) {
                    continue;
                }

                // Set once waiting for termination was interrupted
                var interrupted = false;
                var terminated = service.isTerminated();

                if (terminated) {
                    continue;
                }

                // Waits in one-day slices until termination. The first interrupt escalates to
                // shutdownNow, and later interrupts are swallowed until the loop ends.
                service.shutdown();
                while (!terminated) {
                    try {
                        terminated = service.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            service.shutdownNow();
                            interrupted = true;
                        }
                    }
                }

                // Restores the interrupt status that catching InterruptedException cleared.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }

                continue;
            }

            if (handle instanceof TypedArray) {
                var src = (TypedArray) handle;

                src.recycle();

                continue;
            }

            if (handle instanceof MediaMetadataRetriever) {
                var metaExtractor = (MediaMetadataRetriever) handle;
                metaExtractor.release();

                continue;
            }

            if (handle instanceof MediaDrm) {
                var drm = (MediaDrm) handle;
                drm.release();

                continue;
            }

            // Any other entry type stops teardown here, leaving c and the handles uncleared.
            throw new IllegalArgumentException();
        }

        // Clearing happens only after every entry has been disposed; the handles in a are removed
        // afterwards.
        this.c.clear();

        var it = this.a.iterator();
        while (it.hasNext()) {
            var handle = (OnBackCallbackHandle) it.next();
            handle.remove();
        }

        this.a.clear();
    }

    public final void a() { }

    public final void b(BackEventCompat backEvent) { }

    public final void c(BackEventCompat backEvent) { }

    /**
     * Stores the enabled state and passes it on to every registered handle.
     */
    public final void e(boolean enabled) {
        this.b = enabled;
        var it = this.a.iterator();
        while (it.hasNext()) {
            var handle = (OnBackCallbackHandle) it.next();
            handle.setEnabled(enabled);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable propagates as is and
        // the declared return value is never produced.
        throw (T) thrown;
    }

}
