/*
 * Resume object for MediaSourceRepositoryImpl.createDefaultWebDavSource; it keeps the delivered
 * value in result and the flagged step counter in signIterator.
 */
package app.remote;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuxRepoContinuation extends ContinuationImpl {
    public final MediaSourceRepositoryImpl owner;
    public Object result;
    public int signIterator;

    public AuxRepoContinuation(MediaSourceRepositoryImpl owner2, ContinuationImpl c) {
        super(c);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE sets bit 31 only, so a signIterator of 2 becomes 0x80000002.
        this.signIterator |= Integer.MIN_VALUE;
        // This re-enters createDefaultWebDavSource on the owner with this object.
        return this.owner.createDefaultWebDavSource(this);
    }
}
