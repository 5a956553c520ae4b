/*
 * Holds the resume state for LoadEpisodesContinuation.loadDetails. Each resumption stores the
 * incoming result, sets the sign bit of label and calls loadDetails again with a null first
 * argument and this object.
 */
package app.home.fetch;

import app.remote.LoadEpisodesContinuation;
import kotlin.coroutines.Continuation;
import app.coroutine2.c_2;

public final class DetailsCacheContinuation extends c_2 {
    public final LoadEpisodesContinuation source;
    public int label;
    public Object result;

    public DetailsCacheContinuation(LoadEpisodesContinuation loadEpisodesContinuation, d_2 continuation) {
        super(continuation);
        this.source = loadEpisodesContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.loadDetails(null, this);
    }
}
