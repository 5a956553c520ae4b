/*
 * Holds the saved state of a suspended executeOnShare call on SmbConnectionPool, so that call can
 * carry on once its awaited result arrives.
 */
package app.smb;

import app.runtime.DetailsState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionPoolContinuation extends ContinuationImpl {
    public DetailsState context;
    public int label;
    public Object result;
    public final SmbConnectionPool manager;

    public ConnectionPoolContinuation(SmbConnectionPool manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters executeOnShare with a null argument and this
        // object, which carries the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.manager.executeOnShare(null, this);
    }
}
