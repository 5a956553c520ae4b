/*
 * Continuation for a suspended ImportFailure.scroll call. It keeps the owning state and fields for
 * values held across the suspension, and on resume re-enters scroll with itself.
 */
package app.metadata;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import coroutines2.LibraryRepository;

public final class LayoutSuspendContinuation extends ContinuationImpl {
    public final ImportFailure owner;
    public LibraryRepository measurer;
    public SuspendLambda continuation;
    public Object result;
    public int labelBits;

    public LayoutSuspendContinuation(ImportFailure pagerState, Continuation owningContinuation) {
        super(owningContinuation);
        this.owner = pagerState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored and the top bit of labelBits is set before re-entry; scroll
        // receives null for its other two arguments and this object as its continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.scroll(null, null, this);
    }
}
