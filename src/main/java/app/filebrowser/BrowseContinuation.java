/*
 * Holds the suspension state of FileBrowserViewModel.resolveSmartFolder: the start time, item,
 * path and resumed result survive a suspension in these fields, and resuming re-enters that method
 * with this object.
 */
package app.filebrowser;

import app.files.FileItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BrowseContinuation extends ContinuationImpl {
    public long startTime;
    public Object result;
    public int label;
    public FileItem entity;
    public String path;
    public final FileBrowserViewModel owner;

    public BrowseContinuation(FileBrowserViewModel $this_browse, Continuation $completion) {
        super($completion);
        this.owner = $this_browse;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Under the Kotlin coroutine convention, setting the sign bit of label tells the suspend
        // function to reuse this continuation and continue from its saved label instead of
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        this.result = $result;
        return this.owner.resolveSmartFolder(null, this);
    }
}
