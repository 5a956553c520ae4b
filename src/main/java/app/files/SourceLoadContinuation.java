package app.files;

/**
 * Suspension state for loadSource. Resuming re-enters the call with this object in place of fresh
 * arguments.
 */
public final class SourceLoadContinuation extends hj.c_2 {
    public int label;
    public Object result;
    public final FilesViewModel viewModel;

    public SourceLoadContinuation(FilesViewModel viewModel, hj.c_2 continuation) {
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
