/*
 * Coroutine body that sends one empty EpisodeLoadResult to a PlaybackContext callback, with both
 * lists empty, no media and a zero range. kind picks the message: 0 sends none, 1 and 2 share one
 * fixed message, and any other value gets another. invoke creates a copy and runs it immediately.
 */
package app.episodes;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.coroutine2.SuspendLambdaBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.state.PlaybackContext;
import kotlin.collections.EmptyList;

// Reports an empty episode result; kinds 1 to 3 carry an error message for the user.
public final class EpisodeLoadLambda extends SuspendLambdaBase implements Function2 {
    public final int kind;
    public final PlaybackContext callback;

    public EpisodeLoadLambda(PlaybackContext playbackContext, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.callback = playbackContext;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((EpisodeLoadLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutine2.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation) {
        // The default branch maps every other kind to 3. A kind of 7 or -1 therefore copies as 3,
        // which still selects the same message as before.
        switch (this.kind) {
            case 0:
                return new EpisodeLoadLambda(this.callback, continuation, 0);
            case 1:
                return new EpisodeLoadLambda(this.callback, continuation, 1);
            case 2:
                return new EpisodeLoadLambda(this.callback, continuation, 2);
            default:
                return new EpisodeLoadLambda(this.callback, continuation, 3);
        }
    }

    @Override // app.coroutine2.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, so the callback is not invoked.
        ResultKt.throwOnFailure(obj);
        String message;
        switch (this.kind) {
            case 0:
                message = null;
                break;
            case 1:
            case 2:
                message = "剧集加载失败，请返回后重试";
                break;
            default:
                message = "无法加载 EMBY 剧集，请返回后重试";
                break;
        }
        // Both lists are EmptyList.INSTANCE, and the three flags are false whatever kind is.
        this.callback.invoke(new EpisodeLoadResult(EmptyList.INSTANCE, EmptyList.INSTANCE, null, 0, 0, null, null, false, false, false, message, 992));
        return Unit.INSTANCE;
    }
}
