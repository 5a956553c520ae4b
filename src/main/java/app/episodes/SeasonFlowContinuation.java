/*
 * Saves the flow, season number and tag of EpisodeDetailLoader.reuseFlight while that call is
 * suspended. invokeSuspend records the resumed value and re-enters reuseFlight through the stored
 * owner.
 */
package app.episodes;

import flight.Flight;

public final class SeasonFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultFlags;

    public Flight flow;
    public int seasonNumber;
    public String tag;

    public final EpisodeDetailLoader owner;

    public SeasonFlowContinuation(EpisodeDetailLoader owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.resultFlags |= Integer.MIN_VALUE;
        // reuseFlight is an instance method, so it is called on the owner instead of statically
        // like the browser's suspend methods.
        return this.owner.reuseFlight(0, 0L, this, null);
    }
}
