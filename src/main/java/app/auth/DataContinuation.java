/*
 * Suspension frame tied to a LoadEpisodesContinuation. The second constructor argument is the
 * parent handed to ContinuationImpl. Resuming stores the value, sets label's top bit and re-enters
 * loader.loadEpisodes with null and this frame.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.remote.LoadEpisodesContinuation;

public final class DataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoadEpisodesContinuation loader;

    public DataContinuation(LoadEpisodesContinuation continuation, Continuation continuation2) {
        super(continuation2);
        this.loader = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadEpisodes(null, this);
    }
}
