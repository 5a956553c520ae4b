/*
 * Keeps the state of a suspended ImageWarmer.warmUpUrl call between resumptions: a step label, a
 * cached key and the last result passed in.
 */
package app.episodes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public String cachedKey;
    public int label;
    public final ImageWarmer warmer;
    public Object setError;

    public ContinuationState(ImageWarmer imageWarmer, Continuation continuation) {
        super(continuation);
        this.warmer = imageWarmer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.setError = obj;
        // Sets the sign bit of label and re-enters warmUpUrl with this same object, the Kotlin
        // coroutine way of marking a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return ImageWarmer.warmUpUrl(this.warmer, null, this);
    }
}
