/*
 * Continuation for a suspending DiagnosticLogUploader.uploadFile call: each resume stores the
 * incoming result, flags label, and re-enters uploadFile with itself as the continuation.
 */
package app.logs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import zi.Result;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final DiagnosticLogUploader uploader;

    public ResultContinuation(DiagnosticLogUploader diagnosticLogUploader, ContinuationImpl continuation) {
        super(continuation);
        this.uploader = diagnosticLogUploader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit while keeping the lower label bits, which marks the call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        Object result = this.uploader.uploadFile(null, this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
