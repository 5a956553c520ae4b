/*
 * Holds the suspended state of an executeRequest call: the last resumed value and the resume
 * label. invokeSuspend stores the value, sets the sign bit of label and re-enters executeRequest
 * with this continuation as its last argument.
 */
package app.subtitle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.concurrent.TimeoutException;

// Continuation state for OpenSubtitlesClient.executeRequest
public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenSubtitlesClient this$0;

    public FetchContinuation(OpenSubtitlesClient openSubtitlesClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = openSubtitlesClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws TimeoutException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeRequest(null, null, false, this);
    }
}
