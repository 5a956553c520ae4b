/*
 * Holds the saved state of a suspended OpenSubtitlesClient.fetch call and restarts that call when
 * it is resumed.
 */
package app.smb;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final OpenSubtitlesClient owner;
    public Object result;
    public int label;

    public FetchContinuation(OpenSubtitlesClient openSubtitlesClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = openSubtitlesClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume the value is kept in result, label gets its sign bit set, and fetch is
        // re-entered with this object as its continuation.
        return this.owner.fetch(null, null, null, false, this);
    }
}
