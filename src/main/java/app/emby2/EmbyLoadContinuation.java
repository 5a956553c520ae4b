/*
 * Preserves the client, source, source id and loop index used by HeroLoader.fetchHeroes while it
 * waits on a suspended call. invokeSuspend stores the delivered value in result and calls
 * fetchHeroes again with this continuation, so execution continues where it paused.
 */
package app.emby2;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.emby.EmbyClient;

public final class EmbyLoadContinuation extends ContinuationImpl {
    public final HeroLoader owner;
    public EmbyClient repository;
    public int index;
    public String sourceId;
    public Object result;
    public MediaSourceEntity source;
    public int suspendState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.fetchHeroes(0, null, this);
    }

    public EmbyLoadContinuation(HeroLoader heroLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = heroLoader;
    }
}
