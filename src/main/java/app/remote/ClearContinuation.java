/*
 * Resume object for MediaSourceRepositoryImpl.refreshSources, which it calls again with itself
 * after recording result and setting the top bit of signIterator.
 */
package app.remote;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public final MediaSourceRepositoryImpl owner;
    public int signIterator;
    public Object result;

    public ClearContinuation(MediaSourceRepositoryImpl owner2, ContinuationImpl c) {
        super(c);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        // The owner's return value goes back unwrapped.
        return this.owner.refreshSources(this);
    }
}
