/*
 * Holds the state of LocalMediaRepositoryImpl.lookupWithRetry across suspensions: two strings, a
 * map and four ints.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;

public final class SettingsStepDContinuation extends ContinuationImpl {
    public String L$1;
    public Map L$2;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object result;
    public int label;
    public String L$0;
    public final LocalMediaRepositoryImpl this$0;

    public SettingsStepDContinuation(final LocalMediaRepositoryImpl owner, final Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of label marks a resumption. lookupWithRetry then continues with the saved
        // values and its result is returned unwrapped.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lookupWithRetry(null, null, null, this);
    }
}
