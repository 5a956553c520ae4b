/*
 * Counts outstanding blocks. tryBlock adds one and returns true unless cancelled is set, in which
 * case it returns false and counts nothing. unblock removes one and throws once the count goes
 * below zero. Both run under the instance's monitor, so each check and update happens as one step.
 */
package app.util.lock;

import androidx.compose.ui.platform.FunctionReferences;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class UnblockCounter {
    public final FunctionReferences owner;
    public final AtomicInteger count = new AtomicInteger(0);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public UnblockCounter(FunctionReferences owner) {
        this.owner = owner;
    }

    public final boolean tryBlock() {
        boolean z;
        synchronized (this) {
            if (this.cancelled.get()) {
                z = false;
            } else {
                this.count.incrementAndGet();
                z = true;
            }
        }
        return z;
    }

    public final void unblock() {
        synchronized (this) {
            this.count.decrementAndGet();
            // The decrement happens before this check, so after an unmatched call the count stays
            // negative; e.g. one tryBlock followed by two unblock calls ends at -1 with an
            // exception.
            if (this.count.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }
}
