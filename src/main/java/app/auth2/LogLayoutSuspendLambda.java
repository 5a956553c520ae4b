/*
 * Coroutine block that logs the dialog layout once through Timber: the body's maximum width and
 * height, the QR size, whether the actions are centred, and whether a hint is present. Invoke
 * builds a fresh copy with create and runs its body straight away. The body never suspends, so the
 * line is logged before invoke returns.
 */
package app.auth2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LogLayoutSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $tag;
    public final androidx.compose.foundation.layout.BoxWithConstraintsScope $layout;
    public final float $qrSize;
    public final boolean $actionsCentered;
    public final String $hint;

    public LogLayoutSuspendLambda(String tag, androidx.compose.foundation.layout.BoxWithConstraintsScope layout, float qrSize, boolean actionsCentered, String hint, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$tag = tag;
        this.$layout = layout;
        this.$qrSize = qrSize;
        this.$actionsCentered = actionsCentered;
        this.$hint = hint;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        LogLayoutSuspendLambda lambda = (LogLayoutSuspendLambda) this.create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        boolean actionsCentered = this.$actionsCentered;
        String hint = this.$hint;
        return new LogLayoutSuspendLambda(this.$tag, this.$layout, this.$qrSize, actionsCentered, hint, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block is resumed with a failure result, throwOnFailure rethrows it before
        // anything is logged.
        kotlin.ResultKt.throwOnFailure(o);
        timber.log.Timber.Tree logger = timber.log.Timber.Forest;

        // Both sizes come from the BoxWithConstraints scope's maximum constraints, in dp.
        float width = app.compose.ComposeJava.maxWidth(this.$layout);

        float height = app.compose.ComposeJava.maxHeight(this.$layout);

        String hint = this.$hint;
        // Null, empty and whitespace-only hints all count as blank; for example, a hint of "  " is
        // logged as hintMovedAfterStep2=false.
        boolean hintBlank = hint == null || kotlin.text.StringsKt.isBlank(hint);

        // There are six placeholders and six array entries, which must stay in the same order.
        logger.i("[%s][EvleRixUI] layout body=%sx%sdp qr=%sdp regions=header,scan,steps,hint,status,actions actionsCentered=%s hintMovedAfterStep2=%s", new Object[] {this.$tag, Float.valueOf(width), Float.valueOf(height), Float.valueOf(this.$qrSize), Boolean.valueOf(this.$actionsCentered), Boolean.valueOf(!hintBlank)});
        return Unit.INSTANCE;
    }
}
