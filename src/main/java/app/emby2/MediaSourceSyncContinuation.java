package app.emby2;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaSourceSyncContinuation extends ContinuationImpl {
    public final CategoriesLoader owner;
    public String sourceId;
    public Object result;
    public MediaSourceEntity source;
    public int suspendState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        // Marks the frame as resuming, then re-enters fetchCategories. sourceId and source are
        // kept in the fields above.
        return this.owner.fetchCategories(null, this);
    }

    public MediaSourceSyncContinuation(CategoriesLoader categoriesLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = categoriesLoader;
    }
}
