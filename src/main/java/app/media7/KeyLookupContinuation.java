/*
 * Holds the suspended state of SimilarMediaFinder.fetchRandomSimilar, keeping the label, position
 * and key across a suspension; on resumption it stores the result, flags label and calls that
 * method again, passing itself.
 */
package app.media7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyLookupContinuation extends ContinuationImpl {
    public final SimilarMediaFinder owner;
    public int label;
    public Object result;
    public int position;
    public String key;

    public KeyLookupContinuation(SimilarMediaFinder similarMediaFinder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = similarMediaFinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRandomSimilar(null, 0, this);
    }
}
