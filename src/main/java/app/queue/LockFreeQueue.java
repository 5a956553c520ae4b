/*
 * Lock-free queue built from a chain of segments. curRef points at the current segment, and every
 * operation first tries that segment. When the segment cannot serve, the operation moves curRef on
 * to next() by compare-and-set and tries again. Several threads may move curRef at the same time,
 * so each move only has to see curRef leave the old segment, not win the race.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class LockFreeQueue {
    /**
     * All changes to curRef go through this updater, so moving from one segment to the next is
     * atomic.
     */
    public static final AtomicReferenceFieldUpdater CUR_REF_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "curRef");
    /**
     * Starts as a fresh segment built with 8, so the queue never holds a null segment.
     */
    @nv.r_2
    private volatile Object curRef = new PreferenceChangeListener(8);

    public final boolean addLast(ChannelLock channelLock) {
        Intrinsics.checkNotNullParameter(channelLock, "element");
        while (true) {
            PreferenceChangeListener preferenceChangeListener = (PreferenceChangeListener) this.curRef;
            int status = preferenceChangeListener.addLast(channelLock);
            if (status == 0) {
                return true;
            }
            // Status 2 makes addLast return false without moving on; any status other than 0, 1 or
            // 2 retries on the same segment.
            if (status != 1) {
                if (status != 2) {
                    continue;
                }
                return false;
            }
            // Current segment is frozen: move on to the next one and retry.
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CUR_REF_UPDATER;
            PreferenceChangeListener next = preferenceChangeListener.next();
            // Spins until curRef no longer points at the old segment, whether this thread set next
            // or another thread already moved it; either way the outer loop then retries.
            while (!atomicReferenceFieldUpdater.compareAndSet(this, preferenceChangeListener, next) && atomicReferenceFieldUpdater.get(this) == preferenceChangeListener) {
            }
        }
    }

    public final void close() {
        while (true) {
            PreferenceChangeListener preferenceChangeListener = (PreferenceChangeListener) this.curRef;
            // If close on the current segment returns false, curRef moves on to its successor and
            // close is tried there.
            if (preferenceChangeListener.close()) {
                return;
            }
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CUR_REF_UPDATER;
            PreferenceChangeListener next = preferenceChangeListener.next();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, preferenceChangeListener, next) && atomicReferenceFieldUpdater.get(this) == preferenceChangeListener) {
            }
        }
    }

    public final boolean isClosed() {
        // Only the current segment is checked, and curRef is not moved.
        return ((PreferenceChangeListener) this.curRef).isClosed();
    }

    public final Object removeFirstOrNull() {
        while (true) {
            PreferenceChangeListener preferenceChangeListener = (PreferenceChangeListener) this.curRef;
            Object element = preferenceChangeListener.removeFirst();
            // REMOVED_ELEMENT means this segment has nothing more to give; any other value, null
            // included, is returned as it is.
            if (element != PreferenceChangeListener.REMOVED_ELEMENT) {
                return element;
            }
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CUR_REF_UPDATER;
            PreferenceChangeListener next = preferenceChangeListener.next();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, preferenceChangeListener, next) && atomicReferenceFieldUpdater.get(this) == preferenceChangeListener) {
            }
        }
    }
}
