/*
 * Holds an entity, source, id, path, a general value, a state int, the label and the resumed value
 * while LocalMediaRepositoryImpl.loadEntity is suspended; invokeSuspend re-enters loadEntity with
 * 0, itself and three nulls and returns what it gives back.
 */
package app.media.sync;

import com.garretec.tv.data.database.entity.MediaEntity;

public final class LoadEntityContinuation extends ij.c_2 {

    public MediaEntity entity;
    public String source;
    public Object value;
    public int state;
    public Object result;
    public int label;
    public String id;
    public String path;
    public final LocalMediaRepositoryImpl owner;

    public LoadEntityContinuation(LocalMediaRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.loadEntity(0, this, null, null, null);
    }
}
