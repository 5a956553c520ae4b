/*
 * Saves the resume state of ItemDataRepository.refreshEpisodes. invokeSuspend stores the resumed
 * value and sets the sign bit of stateBits to mark re-entry. It then calls refreshEpisodes again
 * with this object, returning its result unchanged.
 */
package app.media.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public final ItemDataRepository owner;

    public ProbeContinuation(ItemDataRepository itemDataRepository, Continuation continuation) {
        super(continuation);
        this.owner = itemDataRepository;
    }

    @Override // app.coroutines2.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.refreshEpisodes(null, false, this);
    }
}
