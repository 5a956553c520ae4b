/*
 * Carries the source entity, its name, a key, a timestamp, an index and untyped batch, items and
 * pending values for MediaSourceRepositoryImpl.removeSource between suspensions.
 */
package app.media.sync;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

/** Continuation state of {@code MediaSourceRepositoryImpl.removeSource}. */
public final class RemoveSourceContinuation extends ij.c_2 {
    public Object batch;
    public Object items;
    public Object pending;
    public Long timestamp;
    public String key;
    public int index;
    public Object result;
    public int label;
    public String name;
    public MediaSourceEntity source;
    public final MediaSourceRepositoryImpl owner;

    public RemoveSourceContinuation(MediaSourceRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // After storing the result and setting the sign bit of label, every argument but this
        // object is null.
        return owner.removeSource(null, this);
    }
}
