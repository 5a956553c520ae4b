/*
 * One-shot suspend block that writes a single Timber info line. The line holds the tag, the two
 * body dimensions read through a() and c(), the QR size, the actions-centered flag and whether a
 * hint is present. invoke builds a fresh copy with create and runs it at once with Unit.
 * invokeSuspend returns Unit and contains no suspension point.
 */
package app.evlerix;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Logs the measured layout of the QR panel.
public final class LayoutLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $tag;
    public final androidx.compose.foundation.layout.x_2 $bodySize;
    public final float $qrSize;
    public final boolean $actionsCentered;
    public final String $hint;

    public LayoutLogger(String tag, androidx.compose.foundation.layout.x_2 bodySize, float qrSize, boolean actionsCentered, String hint, Continuation continuation) {
        super(2, continuation);
        $tag = tag;
        $bodySize = bodySize;
        $qrSize = qrSize;
        $actionsCentered = actionsCentered;
        $hint = hint;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((LayoutLogger) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores its first argument and copies the captured fields into a new instance
        // that has the given continuation.
        return new LayoutLogger($tag, $bodySize, $qrSize, $actionsCentered, $hint, continuation);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons $this$invokeSuspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        x6.c_2.j0(p0);
        // hintMovedAfterStep2 is true only when $hint is non-null and kotlin.text.t_2.X0 returns
        // false for it; a null hint logs false.
        Timber.i("[%s][EvleRixUI] layout body=%sx%sdp qr=%sdp regions=header,scan,steps,hint,status,actions actionsCentered=%s hintMovedAfterStep2=%s", new Object[]{$tag, new Float($bodySize.a()), new Float($bodySize.c()), new Float($qrSize), $actionsCentered, Boolean.valueOf(!($hint == null || kotlin.text.t_2.X0($hint)))});
        return Unit.INSTANCE;
    }
}
