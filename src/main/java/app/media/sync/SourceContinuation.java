/*
 * Holds a MediaSourceEntity, the label and the resumed value for a suspended
 * MediaSourceRepositoryImpl.setEnabled call, which invokeSuspend re-enters with null, false and
 * itself, returning its result unchanged.
 */
package app.media.sync;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

public final class SourceContinuation extends ij.c_2 {
    public int label;
    public MediaSourceEntity source;
    public Object result;
    public final MediaSourceRepositoryImpl owner;

    public SourceContinuation(MediaSourceRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.setEnabled(null, false, this);
    }
}
