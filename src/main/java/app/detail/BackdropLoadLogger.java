/*
 * Coroutine body that records the end of a backdrop load. On failure it releases the view's
 * lastSourceKey if that key still names this source, then writes two log lines. invoke builds a
 * fresh copy through create and runs invokeSuspend directly; the body never suspends and returns
 * Unit.
 */
package app.detail;

import com.garretec.tv.ui.AsyncImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;

public final class BackdropLoadLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean success;
    public final AsyncImageView imageView;
    public final String sourceKey;
    public final long costMs;
    public final f8.l_2 result;

    public BackdropLoadLogger(boolean success, AsyncImageView imageView, String sourceKey, long costMs, f8.l_2 result, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.success = success;
        this.imageView = imageView;
        this.sourceKey = sourceKey;
        this.costMs = costMs;
        this.result = result;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BackdropLoadLogger logger = (BackdropLoadLogger) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new BackdropLoadLogger(this.success, this.imageView, this.sourceKey, this.costMs, this.result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in as outcome is rethrown here, before any field is read.
        kotlin.ResultKt.throwOnFailure(outcome);
        boolean success = this.success;
        String key = this.sourceKey;
        // The key is cleared only when it still equals this sourceKey, so a different key set on
        // the view since then is kept. On success the key is always left in place.
        if (!success && Intrinsics.areEqual(this.imageView.lastSourceKey, key)) {
            this.imageView.lastSourceKey = null;
        }
        Timber.Forest logger = Timber.Forest;
        // Only the key's hashCode is logged, never the key itself; a null key logs as 0.
        int hashCode = key != null ? key.hashCode() : 0;
        long cost = this.costMs;
        logger.i("[DetailBackdropLoad] complete sourceHash=%d success=%s costMs=%d", Integer.valueOf(hashCode), Boolean.valueOf(success), Long.valueOf(cost));
        int hashCode2 = key != null ? key.hashCode() : 0;
        f8.l_2 imageResult = this.result;
        // Width and height come from c() and b() of the f8.s_2's image. Any other result type logs
        // decoded=0x0 and source=null, and an f8.s_2 without an image logs 0x0 together with its
        // own c.
        f8.s_2 successResult = imageResult instanceof f8.s_2 ? (f8.s_2) imageResult : null;
        o7.l_2 image;
        int decodedWidth = successResult != null && (image = successResult.a) != null ? image.c() : 0;
        int decodedHeight = successResult != null && (image = successResult.a) != null ? image.b() : 0;
        logger.i("[DetailBackdropQuality] complete sourceHash=%d success=%s decoded=%dx%d source=%s costMs=%d", Integer.valueOf(hashCode2), Boolean.valueOf(success), Integer.valueOf(decodedWidth), Integer.valueOf(decodedHeight), successResult != null ? successResult.c : null, Long.valueOf(cost));
        return Unit.INSTANCE;
    }
}
