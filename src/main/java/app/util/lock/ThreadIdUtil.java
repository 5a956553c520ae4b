/*
 * Returns the calling thread's id through Thread.getId.
 */
package app.util.lock;

public abstract class ThreadIdUtil {
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
