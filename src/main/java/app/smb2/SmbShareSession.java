/*
 * Ties a DiskShare to a pn.b1_2 connection. Closing the session calls the connection's d method
 * and does not touch the share directly.
 */
package app.smb2;

import com.hierynomus.smbj.share.DiskShare;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SMB share 会话封装。
 */
public final class SmbShareSession implements Closeable {

    public final DiskShare share;

    public final pn.b1_2 connection;

    public final AtomicBoolean closed;

    public SmbShareSession(DiskShare share, pn.b1_2 connection) {
        this.share = share;
        this.connection = connection;
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public void close() {
        // compareAndSet lets only the first close call d, so repeated or concurrent closes do
        // nothing further.
        if (this.closed.compareAndSet(false, true)) {
            this.connection.d();
        }
    }
}
