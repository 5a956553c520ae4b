/*
 * Keeps the suspended state of owner.getCategoryItems: an API handle, a media source, two strings,
 * a nullable Integer and an int. On resumption it saves the result, sets the sign bit of label and
 * calls getCategoryItems again with 0, itself and three nulls.
 */
package app.emby.library;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import emby.EmbyApi;

public final class EmbySyncStateMachine extends ContinuationImpl {
    public final EmbyCategoryItemsFetcher owner;
    public int I$0;
    public EmbyApi L$0;
    public String L$1;
    public MediaSourceEntity L$2;
    public String L$3;
    public Integer L$4;
    public int label;
    public Object result;

    public EmbySyncStateMachine(EmbyCategoryItemsFetcher embyCategoryItemsFetcher, Continuation continuation) {
        super(continuation);
        this.owner = embyCategoryItemsFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCategoryItems(0, this, null, null, null);
    }
}
