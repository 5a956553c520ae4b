/*
 * Continuation for ComposeModifierKt.awaitResult: on resume it records the result, marks label
 * with its sign bit and calls awaitResult again with this object.
 */
package app.episodes;

import app.compose.ComposeModifierKt;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public ResumeContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return ComposeModifierKt.awaitResult(null, this);
    }
}
