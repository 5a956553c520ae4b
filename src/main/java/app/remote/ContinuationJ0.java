/*
 * Resumption frame for LoadEpisodesContinuation.loadEpisodes; on resume it keeps the incoming
 * value in result, sets the sign bit of flags and calls loadEpisodes with a null argument and
 * itself.
 */
package app.remote;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationJ0 extends ContinuationImpl {
    public final LoadEpisodesContinuation owner;
    public Object result;
    public int flags;

    public ContinuationJ0(LoadEpisodesContinuation owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.loadEpisodes(null, this);
    }
}
