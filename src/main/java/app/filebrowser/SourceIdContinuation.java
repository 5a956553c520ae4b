/*
 * Holds the suspension state of FilesViewModel.findAwaitingImportById: the requested source id,
 * the loaded entity and the resumed result survive a suspension in these fields. Resuming
 * re-enters that method with this continuation.
 */
package app.filebrowser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

public final class SourceIdContinuation extends ContinuationImpl {
    public Object result;
    public String sourceId;
    public int label;
    public MediaSourceEntity entity;
    public final FilesViewModel owner;

    public SourceIdContinuation(FilesViewModel $this_findAwaitingImportById, Continuation $completion) {
        super($completion);
        this.owner = $this_findAwaitingImportById;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Per the Kotlin coroutine convention, the set sign bit makes findAwaitingImportById reuse
        // this object and read its saved sourceId instead of the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.findAwaitingImportById(null, this);
    }
}
