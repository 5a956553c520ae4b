/*
 * Resumption holder for SharedUtils.invokeSuspendSafely: each resume stores the result, sets the
 * top bit of state and calls that function again, passing itself.
 */
package app.evlerix;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public ResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return app.util.SharedUtils.invokeSuspendSafely(null, this);
    }
}
