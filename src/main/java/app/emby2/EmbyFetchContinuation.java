/*
 * Keeps the locals of CategoryItemsLoader.fetchCategoryItems while that call is suspended: the
 * client, the source, its id and name, an index and a result code. On resume it re-enters
 * fetchCategoryItems with this continuation and null arguments, relying on these fields instead,
 * and returns that value unwrapped.
 */
package app.emby2;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.emby.EmbyClient;

public final class EmbyFetchContinuation extends ContinuationImpl {
    public final CategoryItemsLoader owner;
    public EmbyClient repository;
    public int index;
    public String name;
    public Object result;
    public MediaSourceEntity source;
    public int suspendState;
    public String sourceId;
    public Integer resultCode;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.fetchCategoryItems(0, this, null, null, null);
    }

    public EmbyFetchContinuation(CategoryItemsLoader categoryItemsLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = categoryItemsLoader;
    }
}
