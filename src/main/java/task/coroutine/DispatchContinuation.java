package task.coroutine;

import app.coroutines.Continuation;
import app.coroutines2.ContinuationImpl;

import app.functions.Function2;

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
        // The sign bit marks a resumed call, so execute continues from the saved label instead of
        // starting again.
        this.label |= Integer.MIN_VALUE;
        return HandleSelectionLambda.execute(null, null, null, this);
    }
}
