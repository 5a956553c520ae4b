/*
 * Continuation state for a suspending call on v_2: invokeSuspend stores the resumed result, sets
 * the label's sign bit, and re-enters owner.i with this same object.
 */
package app.evlerix;

import androidx.compose.ui.text.android.v_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final v_2 owner;

    public ResolveContinuation(v_2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.i(this);
    }
}
