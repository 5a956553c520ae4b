/*
 * Holds the state of UserItemDataSource.cancelScan across suspensions.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsStepFContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserItemDataSource this$0;

    public SettingsStepFContinuation(final UserItemDataSource owner, final Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks a resumption through the sign bit, then returns whatever cancelScan yields without
        // wrapping it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cancelScan(null, false, this);
    }
}
