/*
 * Stores HandleSelectionLambda.execute's state across suspensions. On resume it records the
 * result, sets the label's top bit to mark a resumption, and re-enters execute with this frame.
 */
package task.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

public final class DispatchContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public Object savedValue;

    public Function2 block;

    public DispatchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HandleSelectionLambda.execute(null, null, null, this);
    }
}
