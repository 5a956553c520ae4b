/*
 * Holds the suspended state of FilesViewModel.loadSource. On resumption it stores the result, sets
 * the top bit of label, and calls loadSource again with null arguments and itself as the
 * continuation.
 */
package app.files;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FilesViewModel viewModel;

    public SourceLoadContinuation(FilesViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FilesViewModel.loadSource(this.viewModel, null, null, this);
    }
}
