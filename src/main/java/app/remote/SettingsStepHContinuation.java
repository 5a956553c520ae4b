/*
 * Holds the state of LocalMediaRepositoryImpl.resolveMedia across suspensions: two strings and one
 * untyped saved value.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsStepHContinuation extends ContinuationImpl {
    public String L$1;
    public Object L$2;
    public Object result;
    public int label;
    public String L$0;
    public final LocalMediaRepositoryImpl this$0;

    public SettingsStepHContinuation(final LocalMediaRepositoryImpl owner, final Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells resolveMedia to resume from this object; its result is returned
        // unwrapped.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveMedia(null, null, this);
    }
}
