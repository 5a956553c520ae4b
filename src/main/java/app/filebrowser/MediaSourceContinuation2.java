/*
 * Holds the suspension state of FileBrowserViewModel.loadScopes: the entity, phase and resumed
 * result survive a suspension in these fields. Resuming calls the static loadScopes with the owner
 * view model and this continuation.
 */
package app.filebrowser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

public final class MediaSourceContinuation2 extends ContinuationImpl {
    public zm.i1_2 phase;
    public Object result;
    public int label;
    public MediaSourceEntity entity;
    public final FileBrowserViewModel owner;

    public MediaSourceContinuation2(FileBrowserViewModel $this_loadScopes, Continuation $completion) {
        super($completion);
        this.owner = $this_loadScopes;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Per the Kotlin coroutine convention, the set sign bit makes loadScopes reuse this object
        // and continue from its saved label.
        this.label |= Integer.MIN_VALUE;
        return FileBrowserViewModel.loadScopes(this.owner, null, this);
    }
}
