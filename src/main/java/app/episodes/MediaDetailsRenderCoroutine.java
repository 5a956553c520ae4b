/*
 * A coroutine body that asks the activity's prefetch controller to refresh the ratings shown in a
 * given layout for a media entity. The coroutine machinery calls create to get a copy bound to a
 * continuation, then calls invokeSuspend to run it. invoke does both in one step. The body never
 * suspends, so a single call finishes the work and returns Unit.
 */
package app.episodes;

import android.widget.LinearLayout;

import app.coroutine2.SuspendLambdaBase;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MediaDetailsRenderCoroutine extends SuspendLambdaBase implements Function2 {
    public final LocalDetailsActivity activity;
    public final MediaEntity entity;
    /**
     * Only 0 is treated as its own case. Every other value is copied on as 1, and both modes run
     * the same refresh.
     */
    public final int mode;
    public final LinearLayout layout;

    public MediaDetailsRenderCoroutine(LocalDetailsActivity localDetailsActivity, LinearLayout linearLayout, MediaEntity mediaEntity, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.activity = localDetailsActivity;
        this.layout = linearLayout;
        this.entity = mediaEntity;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Each call builds a new instance bound to the given continuation and runs it at
                // once. The scope argument is not used.
                return new MediaDetailsRenderCoroutine(this.activity, this.layout, this.entity, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new MediaDetailsRenderCoroutine(this.activity, this.layout, this.entity, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // app.coroutine2.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new MediaDetailsRenderCoroutine(this.activity, this.layout, this.entity, continuation, 0);
            default:
                return new MediaDetailsRenderCoroutine(this.activity, this.layout, this.entity, continuation, 1);
        }
    }

    @Override // app.coroutine2.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        MediaEntity mediaEntity = this.entity;
        LinearLayout linearLayout = this.layout;
        LocalDetailsActivity localDetailsActivity = this.activity;
        switch (i) {
            case 0:
                // Rethrows the failure if the coroutine was resumed with a failed Result, so the
                // refresh never runs after an error.
                ResultKt.throwOnFailure(obj);
                int stateIdle = LocalDetailsActivity.STATE_IDLE;
                localDetailsActivity.getPrefetchController().refreshRatings(localDetailsActivity, linearLayout, mediaEntity);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                int stateIdle2 = LocalDetailsActivity.STATE_IDLE;
                localDetailsActivity.getPrefetchController().refreshRatings(localDetailsActivity, linearLayout, mediaEntity);
                return unit;
        }
    }
}
