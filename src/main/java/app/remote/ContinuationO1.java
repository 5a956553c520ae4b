/*
 * Resumption frame for MediaSourceRepositoryImpl.upsertSourceAndScope; each resume stores the
 * incoming value in result and sets the sign bit of flags before re-entering that method with this
 * frame as its last argument.
 */
package app.remote;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationO1 extends ContinuationImpl {
    public final MediaSourceRepositoryImpl owner;
    public Object result;
    public int flags;
    public MediaSourceEntity source;

    public ContinuationO1(MediaSourceRepositoryImpl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Re-enters upsertSourceAndScope with null and false. The source field is not reset on
     * resumption.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.upsertSourceAndScope(null, false, this);
    }
}
