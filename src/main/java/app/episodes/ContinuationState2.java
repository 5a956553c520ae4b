/*
 * Keeps the state of a suspended resolveUrl call on the warmer between resumptions: a step label,
 * a cached key and the last result passed in.
 */
package app.episodes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState2 extends ContinuationImpl {
    public String cachedKey;
    public int label;
    public final ImageWarmer warmer;
    public Object setError;

    public ContinuationState2(ImageWarmer imageWarmer, Continuation continuation) {
        super(continuation);
        this.warmer = imageWarmer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.setError = obj;
        // Sets the sign bit of label and re-enters resolveUrl with this same object, marking a
        // resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.warmer.resolveUrl(null, this);
    }
}
