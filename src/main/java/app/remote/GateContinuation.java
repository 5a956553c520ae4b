/*
 * Resume object for EvvaNorClient.isAuthenticated; each resume records the value, sets the sign
 * bit of signIterator and re-enters isAuthenticated with itself, returning its result unwrapped.
 */
package app.remote;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GateContinuation extends ContinuationImpl {
    public final EvvaNorClient owner;
    public int signIterator;
    public Object result;

    public GateContinuation(EvvaNorClient owner2, ContinuationImpl c) {
        super(c);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        return this.owner.isAuthenticated(this);
    }
}
