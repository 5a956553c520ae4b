/*
 * Continuation used by a static loader of FileBrowserViewModel. When resumed, it stores the
 * result, sets the flag bit and re-enters that loader with null arguments and itself as the
 * continuation.
 */
package app.filebrowser;

public final class SourceFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int suspendFlags;
    public Object result;
    public final FileBrowserViewModel owner;

    public SourceFetchContinuation(FileBrowserViewModel fileBrowserViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = fileBrowserViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the state machine.
        this.suspendFlags |= Integer.MIN_VALUE;
        return FileBrowserViewModel.loadEmbyFolder(this.owner, null, null, this);
    }
}
