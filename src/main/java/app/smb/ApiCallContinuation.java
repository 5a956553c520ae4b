/*
 * Continuation for a suspended OpenSubtitlesClient.executeRequest call; resuming it hands control
 * back to that method, with this object passed as its continuation.
 */
package app.smb;

import java.util.concurrent.TimeoutException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenSubtitlesClient client;

    public ApiCallContinuation(OpenSubtitlesClient openSubtitlesClient, ContinuationImpl continuation) {
        super(continuation);
        this.client = openSubtitlesClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws TimeoutException {
        this.result = obj;
        // The sign bit of label is set while its lower bits keep their value, so the re-entered
        // call can tell a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.client.executeRequest(null, null, false, this);
    }
}
