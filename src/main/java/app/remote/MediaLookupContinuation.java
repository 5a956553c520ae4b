/*
 * Holds the state of LocalMediaRepositoryImpl.findMedia across suspensions, including a MediaDao
 * and three strings.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.garretec.tv.data.database.dao.MediaDao;

public final class MediaLookupContinuation extends ContinuationImpl {
    public String L$1;
    public MediaDao L$2;
    public String L$3;
    public Object result;
    public int label;
    public String L$0;
    public final LocalMediaRepositoryImpl this$0;

    public MediaLookupContinuation(final LocalMediaRepositoryImpl owner, final Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // With the sign bit of label set, findMedia continues from this saved state; its return
        // value is passed back unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findMedia(null, null, this);
    }
}
