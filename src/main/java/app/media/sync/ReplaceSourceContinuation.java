/*
 * Holds the source entity for the static MediaSourceRepositoryImpl.replaceSource between
 * suspensions; resuming saves the result, sets the sign bit of label and calls replaceSource with
 * the owner, null and itself.
 */
package app.media.sync;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

/** Continuation state of {@code MediaSourceRepositoryImpl.replaceSource}. */
public final class ReplaceSourceContinuation extends ij.c_2 {
    public int label;
    public MediaSourceEntity source;
    public Object result;
    public final MediaSourceRepositoryImpl owner;

    public ReplaceSourceContinuation(MediaSourceRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return MediaSourceRepositoryImpl.replaceSource(owner, null, this);
    }
}
