/*
 * Counts outstanding blocks. block increments the count and returns true unless closed is set, in
 * which case it returns false without counting. unblock decrements and throws once the count drops
 * below zero, so each unblock must follow a successful block. Both methods hold the instance
 * monitor.
 */
package util.lock;

import androidx.compose.ui.platform.r_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlockingGuard {

    public final r_2 delegate;

    public final AtomicInteger blockCount = new AtomicInteger(0);

    public final AtomicBoolean closed = new AtomicBoolean(false);

    public BlockingGuard(r_2 delegate) {
        this.delegate = delegate;
    }

    public final void unblock() {
        synchronized (this) {
            this.blockCount.decrementAndGet();
            if (this.blockCount.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    public final boolean block() {
        synchronized (this) {
            if (this.closed.get()) {
                return false;
            }
            this.blockCount.incrementAndGet();
            return true;
        }
    }
}
