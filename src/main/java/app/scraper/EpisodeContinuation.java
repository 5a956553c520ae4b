/*
 * Continuation for ReasoningService.resolveTitle that keeps its locals (count, title, index,
 * season number, a pending FetchItemDetailContinuation) across suspensions; invokeSuspend stores
 * the resumed value, sets the sign bit of stateBits and re-enters resolveTitle on the owner with
 * zero and nulls.
 */
package app.scraper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EpisodeContinuation extends ContinuationImpl {
    public int count;
    public String title;
    public int index;
    public FetchItemDetailContinuation pendingSeason;
    public int stateBits;
    public Object lastResult;
    public Integer seasonNumber;
    public final ReasoningService owner;

    public EpisodeContinuation(ReasoningService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.resolveTitle(0, this, null, null, null);
    }
}
