/*
 * Keeps the saved locals of a suspended getOrCreateConnection call (mutex, settings, path, key and
 * a counter) and resumes that static call on SmbConnectionPool once the awaited step completes.
 */
package app.smb;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateConnectionContinuation extends ContinuationImpl {
    public Mutex mutex;
    public SmbConfig settings;
    public String path;
    public ConnectionKey current;
    public int count;
    public int label;
    public Object result;
    public final SmbConnectionPool manager;

    public ValidateConnectionContinuation(SmbConnectionPool smbConnectionPool, ContinuationImpl continuation) {
        super(continuation);
        this.manager = smbConnectionPool;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the re-entry in the sign bit of label, then passes the pool, null arguments and
        // this object to getOrCreateConnection.
        this.label |= Integer.MIN_VALUE;
        return SmbConnectionPool.getOrCreateConnection(this.manager, null, null, null, this);
    }
}
