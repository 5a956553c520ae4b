/*
 * Keeps the suspended state of owner.getHeroCandidates: a media source, an API handle, a string
 * and an int. On resumption it records the result, sets the sign bit of label and calls
 * getHeroCandidates again with 0, itself and null.
 */
package app.emby.library;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import emby.EmbyApi;

public final class EmbyLoadStateMachine extends ContinuationImpl {
    public final EmbyHeroFetcher owner;
    public int I$0;
    public MediaSourceEntity L$0;
    public EmbyApi L$1;
    public String L$2;
    public int label;
    public Object result;

    public EmbyLoadStateMachine(EmbyHeroFetcher embyHeroFetcher, Continuation continuation) {
        super(continuation);
        this.owner = embyHeroFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getHeroCandidates(0, this, null);
    }
}
