/*
 * Keeps the suspended frame of EpisodeDetailCache.load. The fields name, state and index travel
 * with it, label holds the step reached and result holds the resume value.
 */
package app.episodes;

import app.concurrency.LoadState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public String name;
    public LoadState state;
    public Object result;
    public int label;
    public int index;
    public final EpisodeDetailCache cache;

    public LoadContinuation(EpisodeDetailCache episodeDetailCache, Continuation continuation) {
        super(continuation);
        this.cache = episodeDetailCache;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters load with fixed arguments 0, 0L and null, passing this object as the
        // continuation.
        return this.cache.load(0, 0L, this, null);
    }
}
