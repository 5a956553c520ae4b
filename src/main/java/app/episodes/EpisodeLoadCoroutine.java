/*
 * Reports an empty episode load to a callback in one of four variants chosen by label. Variant 0
 * carries no error message, 1 and 2 carry the same error message, and any other value carries a
 * different one. Here label picks the variant; it does not track a suspension point. create copies
 * it, and invoke runs the copy's body straight through, which never suspends.
 */
package app.episodes;

import app.settings.ResultCallback;
import app.util2.AppUtils;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EpisodeLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Fixed at construction; every value above 2 behaves as the default case.
     */
    public final int label;
    public final ResultCallback onResult;

    public EpisodeLoadCoroutine(ResultCallback resultCallback, kotlin.coroutines.Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.onResult = resultCallback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        // All four branches do the same thing: build a copy with create, run it and return Unit.
        return switch (this.label) {
            case 0 -> {
                ((EpisodeLoadCoroutine)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                ((EpisodeLoadCoroutine)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                ((EpisodeLoadCoroutine)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            default -> {
                ((EpisodeLoadCoroutine)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
        };
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return switch (this.label) {
            case 0 -> new EpisodeLoadCoroutine(this.onResult, continuation, 0);
            case 1 -> new EpisodeLoadCoroutine(this.onResult, continuation, 1);
            case 2 -> new EpisodeLoadCoroutine(this.onResult, continuation, 2);
            // Any label outside 0 to 2 becomes 3 in the copy, which still lands in the default
            // branch.
            default -> new EpisodeLoadCoroutine(this.onResult, continuation, 3);
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.Unit unit = Unit.INSTANCE;
        ResultCallback callback = this.onResult;
        return switch (this.label) {
            case 0 -> {
                AppUtils.throwIfFailed(result);
                // Mask 992 is 0x20|0x40|0x80|0x100|0x200, so seasons becomes an empty list, play
                // info becomes null and all three flags become false. Bit 0x400 is clear, so the
                // error message argument is kept; here it is null.
                callback.invoke(new EpisodeLoadResult(EmptyList.INSTANCE, EmptyList.INSTANCE, null, 0, 0, null, null, false, false, false, null, 992));
                yield unit;
            }
            case 1 -> {
                AppUtils.throwIfFailed(result);
                // Same empty result as label 0 but with an error message; label 2 below builds an
                // identical result.
                callback.invoke(new EpisodeLoadResult(EmptyList.INSTANCE, EmptyList.INSTANCE, null, 0, 0, null, null, false, false, false, "\u5267\u96c6\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u8fd4\u56de\u540e\u91cd\u8bd5", 992));
                yield unit;
            }
            case 2 -> {
                AppUtils.throwIfFailed(result);
                callback.invoke(new EpisodeLoadResult(EmptyList.INSTANCE, EmptyList.INSTANCE, null, 0, 0, null, null, false, false, false, "\u5267\u96c6\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u8fd4\u56de\u540e\u91cd\u8bd5", 992));
                yield unit;
            }
            default -> {
                AppUtils.throwIfFailed(result);
                // Default variant: the same empty result with its own error message text.
                callback.invoke(new EpisodeLoadResult(EmptyList.INSTANCE, EmptyList.INSTANCE, null, 0, 0, null, null, false, false, false, "\u65e0\u6cd5\u52a0\u8f7d EMBY \u5267\u96c6\uff0c\u8bf7\u8fd4\u56de\u540e\u91cd\u8bd5", 992));
                yield unit;
            }
        };
    }
}
