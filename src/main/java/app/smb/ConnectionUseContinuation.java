/*
 * Keeps the saved locals of a suspended removeConnection call on SmbConnectionPool (context,
 * mutex, key and path) and restarts that call when it is resumed.
 */
package app.smb;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionUseContinuation extends ContinuationImpl {
    public ConnectionContext connection;
    public Mutex mutex;
    public Object result;
    public ConnectionKey current;
    public String path;
    public int state;
    public final SmbConnectionPool manager;

    public ConnectionUseContinuation(SmbConnectionPool smbConnectionPool, ContinuationImpl continuation) {
        super(continuation);
        this.manager = smbConnectionPool;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the re-entry in the sign bit of state; removeConnection receives nulls plus this
        // object, whose fields carry the values it saved.
        this.state |= Integer.MIN_VALUE;
        return this.manager.removeConnection(null, null, null, this);
    }
}
