/*
 * Continuation frame for SkipResult.execute: invokeSuspend stores the resumed value in result,
 * sets the sign bit of label and re-enters execute with this same object.
 */
package app.httplog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineState extends ContinuationImpl {
    public int label;
    public Object result;
    public final SkipResult owner;

    public CoroutineState(SkipResult owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
