/*
 * Holds the suspension state of FilesViewModel.findAwaitingImport across suspensions. The list,
 * iterator, current item and index keep a loop's position, and startTime keeps its start, so work
 * can continue at the same element after resuming.
 */
package app.filebrowser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.List;

public final class ScanContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public long startTime;
    public List list;
    public Iterator iterator;
    public Object item;
    public int index;
    public final FilesViewModel owner;

    public ScanContinuation(FilesViewModel $this_scanLibrarySource, Continuation $completion) {
        super($completion);
        this.owner = $this_scanLibrarySource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Per the Kotlin coroutine convention, the set sign bit in state makes findAwaitingImport
        // reuse this object and continue from its saved position. The 0L argument is passed on
        // this re-entry path.
        this.state |= Integer.MIN_VALUE;
        return this.owner.findAwaitingImport(0L, this);
    }
}
