/*
 * Carries the suspended state of the owner's resolvePath call. invokeSuspend records the resumed
 * value in result, sets the sign bit of flags and calls resolvePath again with null arguments and
 * this object, passing COROUTINE_SUSPENDED through and wrapping anything else in a Result.
 */
package app.fetch;

import app.coroutines2.SuspendContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.jvm.Counter;
import app.result.Result;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.List;

public final class FetchContinuationB extends SuspendContinuation {
    /**
     * The public fields other than result and flags are not touched here; only the owner's
     * resolvePath can fill or read them.
     */
    public Counter uploadState;
    public Object result;
    public final EvvaNorProvider owner;
    public String path;
    public int flags;
    public int pageIndex;
    public MediaSourceEntity source;
    public List sources;

    public FetchContinuationB(EvvaNorProvider evvaNorProvider, SuspendContinuation completion) {
        super(completion);
        this.owner = evvaNorProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        Object path = this.owner.resolvePath(null, null, this);
        return path == CoroutineSingletons.COROUTINE_SUSPENDED ? path : new Result(path);
    }
}
