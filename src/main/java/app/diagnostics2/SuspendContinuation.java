/*
 * Kotlin continuation for LogHelper.isAvailable. On resume it stores the result, sets the sign bit
 * of label to mark a resumed call, and re-enters isAvailable with itself.
 */
package app.diagnostics2;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final LogHelper owner;

    public SuspendContinuation(LogHelper writeQueue, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = writeQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isAvailable(this);
    }
}
