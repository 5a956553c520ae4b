/*
 * Holds the suspended state of the owner's loadEmbyRootLibraries: the resume result, the state
 * label and a saved source. invokeSuspend re-enters that method with null arguments and this
 * object as its continuation.
 */
package app.filebrowser;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaSourceContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public MediaSourceEntity source;

    public final FileBrowserViewModel owner;

    public MediaSourceContinuation(FileBrowserViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sign bit marks the state machine as resumed
        label |= -2147483648;
        return owner.loadEmbyRootLibraries(null, null, null, this);
    }
}
