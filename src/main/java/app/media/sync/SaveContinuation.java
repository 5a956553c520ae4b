/*
 * Carries an entity and an updated MediaEntity, a flag, a step int, a MediaDao, the label and the
 * resumed value across suspensions of LocalMediaRepositoryImpl.reconcileScrapeStatus, which
 * invokeSuspend re-enters with null, false and itself.
 */
package app.media.sync;

import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.entity.MediaEntity;

public final class SaveContinuation extends ij.c_2 {
    public MediaEntity updated;
    public boolean flag;
    public int step;
    public Object result;
    public int label;
    public MediaEntity entity;
    public MediaDao dao;
    public final LocalMediaRepositoryImpl owner;

    public SaveContinuation(LocalMediaRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.reconcileScrapeStatus(null, false, this);
    }
}
