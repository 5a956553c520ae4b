/*
 * Keeps the resume state of LoadEpisodesContinuation.clearEpisodes: invokeSuspend stores the
 * resumed value, marks the label and calls clearEpisodes again with itself, returning that call's
 * result unwrapped.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@link LoadEpisodesContinuation#clearEpisodes}. */
public final class ClearContinuation2 extends ContinuationImpl {
    public Object  result;
    public int     label;
    public final LoadEpisodesContinuation owner;

    public ClearContinuation2(LoadEpisodesContinuation owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit is set on the label while its lower bits keep the resume point.
        label |= Integer.MIN_VALUE;
        return owner.clearEpisodes(null, this);
    }
}
