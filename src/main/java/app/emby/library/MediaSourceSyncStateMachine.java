/*
 * Keeps the suspended state of owner.getCategories, which is a media source and a string.
 * Resumption stores the result, sets the sign bit of label and re-enters getCategories with null
 * and itself. Any EmbyException thrown passes straight out of invokeSuspend.
 */
package app.emby.library;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import emby.EmbyException;

public final class MediaSourceSyncStateMachine extends ContinuationImpl {
    public final EmbyCategoriesFetcher owner;
    public MediaSourceEntity L$0;
    public String L$1;
    public int label;
    public Object result;

    public MediaSourceSyncStateMachine(EmbyCategoriesFetcher embyCategoriesFetcher, Continuation continuation) {
        super(continuation);
        this.owner = embyCategoriesFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws EmbyException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCategories(null, this);
    }
}
