/*
 * Continuation for FilesViewModel.refreshFiles: on resume it records the value, marks labelBits
 * with Integer.MIN_VALUE, and calls refreshFiles again with itself.
 */
package app.compose.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationW1 extends ContinuationImpl {
    public final FilesViewModel owner;
    public int labelBits;
    public Object result;

    public SuspendContinuationW1(FilesViewModel filesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = filesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.refreshFiles(this);
    }
}
