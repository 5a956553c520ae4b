/*
 * Wraps a continuation so it can be resumed at most once, changing the result slot only through an
 * atomic field updater. Context and caller frame come from the delegate.
 */
package coroutine.context;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nv.s_2;

public final class ResumeOnceContinuation implements Continuation, ij.d_2 {
    /**
     * The field name string must match the volatile result field exactly, or newUpdater fails when
     * the class loads.
     */
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(ResumeOnceContinuation.class, Object.class, "result");
    public final Continuation delegate;
    @s_2
    private volatile Object result;

    public ResumeOnceContinuation(Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.delegate = continuation;
        // Starts in COROUTINE_SUSPENDED, so the first resumeWith takes the branch that forwards
        // straight to the delegate.
        this.result = coroutineSingletons;
    }

    @Override
    public final ij.d_2 getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof ij.d_2) {
            return (ij.d_2) continuation;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        // Retries until a compare-and-set wins. UNDECIDED is replaced by the result itself, while
        // COROUTINE_SUSPENDED becomes RESUMED and then forwards the result. Any other state
        // throws. Example: after one resume the slot holds RESUMED, so a second resume throws
        // "Already resumed".
        while (true) {
            Object obj = this.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
            if (obj == coroutineSingletons) {
                if (resultUpdater.compareAndSet(this, coroutineSingletons, result)) {
                    return;
                }
            } else {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj == coroutineSingletons2) {
                    if (resultUpdater.compareAndSet(this, coroutineSingletons2, CoroutineSingletons.RESUMED)) {
                        this.delegate.resumeWith(result);
                        return;
                    }
                } else {
                    throw new IllegalStateException("Already resumed");
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
