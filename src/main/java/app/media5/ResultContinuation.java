/*
 * Continuation for MediaUtils.mapConcurrently. On resumption it stores the result, sets the top
 * bit of label, and calls mapConcurrently again with itself as the continuation.
 */
package app.media5;

import app.metadata2.MediaUtils;

public final class ResultContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public Object[] args;

    public ResultContinuation(gj.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = MediaUtils.mapConcurrently(null, 0, null, null, this);
        return obj2;
    }
}
