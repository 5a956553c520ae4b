/*
 * Resumption frame for UserItemDataSource.cancelScanAsync: it records the resumed value, sets the
 * sign bit of flags, and calls cancelScanAsync again with null, false and itself, so only this
 * object carries state into that call.
 */
package app.remote;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF0 extends ContinuationImpl {
    public final UserItemDataSource owner;
    public Object result;
    public int flags;

    public ContinuationF0(UserItemDataSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.cancelScanAsync(null, false, this);
    }
}
