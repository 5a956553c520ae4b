/*
 * Ties an open SMBJ DiskShare to a release callback that runs only on the first close, whether
 * close is called twice or from two threads at once.
 */
package app.smb;

import kotlin.jvm.functions.Function0;

import com.hierynomus.smbj.share.DiskShare;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps an SMBJ [DiskShare]; closing it runs the release callback once.
 */
public final class ShareHandle implements Closeable {
    public final DiskShare share;
    public final Function0 releaser;
    public final AtomicBoolean closed;
    public ShareHandle(DiskShare diskShare, Function0 taskFunction) {
        this.share = diskShare;
        this.releaser = taskFunction;
        this.closed = new AtomicBoolean(false);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // compareAndSet lets exactly one caller change false to true; later calls return without
        // invoking the releaser. close never closes the share itself, only runs the callback.
        if (this.closed.compareAndSet(false, true)) {
            this.releaser.invoke();
        }
    }
}
