/*
 * Holds the state of BackdropController.loadForSource across suspensions, including a
 * MediaSourceEntity, a List and an IntCounter.
 */
package app.source.evvanor;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import java.util.List;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import support.IntCounter;

public final class BackdropSourceContinuation extends ContinuationImpl {
    public String L$1;
    public List L$2;
    public IntCounter L$3;
    public int I$0;
    public Object result;
    public int label;
    public MediaSourceEntity L$0;
    public final BackdropController controller;

    public BackdropSourceContinuation(BackdropController backdropController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = backdropController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so loadForSource continues with this object.
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.controller.loadForSource(null, null, this);
        // Only a completed value is wrapped in kotlin.Result. The suspension marker must pass
        // through unwrapped so the caller still sees the suspension.
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : new Result(loaded);
    }
}
