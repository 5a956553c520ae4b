/*
 * Saves the locals of ScopeScanGate.runScan across suspensions, among them the source id, a gn.a_2
 * cursor, the running job, an index and a locator.
 */
package app.scope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScopeLoadContinuation extends ContinuationImpl {

    public final ScopeScanGate owner;

    public Object result;

    public int mark;

    public gn.a_2 cursor;

    public String sourceId;

    public SuspendLambda job;

    public int index;

    public String locator;

    public ScopeLoadContinuation(ScopeScanGate owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Here the label field is mark; its sign bit tells runScan that it is being resumed with
        // this object, and the three regular arguments are passed as null.
        mark |= Integer.MIN_VALUE;
        return owner.runScan(null, null, null, this);
    }
}
