/*
 * Holds resume state for CachedResponseReader.read: invokeSuspend stores the delivered result,
 * sets the sign bit of label, and calls read again with a null first argument and this
 * continuation.
 */
package app.http;

import kotlin.coroutines.Continuation;
import app.io.Dispatcher;
import app.network.EpisodeListState;
import app.ui.UploadContinuation;

public final class NotModifiedContinuation extends UploadContinuation {
    public Object result;
    public int label;
    public EpisodeListState state;
    public Dispatcher request;

    public NotModifiedContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CachedResponseReader.read(null, this);
    }
}
