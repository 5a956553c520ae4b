/*
 * Continuation for ReasoningService.scrapeSingle: title and scrapeItem carry its locals across a
 * suspension, and invokeSuspend stores the resumed value, flags stateBits with the sign bit and
 * re-enters scrapeSingle on the owner with nulls and false.
 */
package app.scraper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tmdb.model.MatchCandidate;

public final class ScrapeContinuation2 extends ContinuationImpl {
    public String title;
    public MatchCandidate scrapeItem;
    public int stateBits;
    public Object lastResult;
    public final ReasoningService owner;

    public ScrapeContinuation2(ReasoningService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return ReasoningService.scrapeSingle(this.owner, null, false, false, this);
    }
}
