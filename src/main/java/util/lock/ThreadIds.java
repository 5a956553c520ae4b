/*
 * Returns the calling thread's id, as reported by Thread.getId.
 */
package util.lock;

public abstract class ThreadIds {
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
