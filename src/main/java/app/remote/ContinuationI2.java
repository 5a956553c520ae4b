/*
 * Resumption frame for the static Pan123SourceManager.addSource. After storing the resumed value
 * and setting the sign bit of flags, it calls addSource with the owning manager, a null argument
 * and itself; input and label are kept between resumptions.
 */
package app.remote;

import app.pan123.BindingResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationI2 extends ContinuationImpl {
    public final Pan123SourceManager owner;
    public BindingResponse input;
    public String label;
    public Object result;
    public int flags;

    public ContinuationI2(Pan123SourceManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return Pan123SourceManager.addSource(owner, null, this);
    }
}
