/*
 * Suspension state for ContinuationDispatcher.loadChunk. On resume it records the result, sets the
 * sign bit of label, and calls loadChunk again with itself as the continuation.
 */
package danmaku;

import java.util.List;

import app.ui.dispatch.ContinuationDispatcher;

public final class FetchContinuation extends ij.c_2 {
    public int label;
    public List items;
    public Object result;
    /**
     * The dispatcher whose loadChunk is called again each time this continuation resumes.
     */
    public final ContinuationDispatcher this$0;

    public FetchContinuation(ContinuationDispatcher continuationDispatcher, gj.d_2 continuation) {
        super(continuation);
        this.this$0 = continuationDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadChunk(null, this);
    }
}
