/*
 * One-shot suspend block that writes one Timber info line about the QR panel. The line holds the
 * phase, the scan and code visibility flags, the seconds left, the urgency flag and a derived
 * refresh flag. invoke creates a fresh copy through create and runs it with Unit, and
 * invokeSuspend returns Unit with no suspension point.
 */
package app.evlerix;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Logs the presentation state of the QR panel.
public final class PresentationLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $tag;
    public final PresentationPhase $phase;
    public final boolean $canScan;
    public final boolean $codeVisible;
    public final int $secondsLeft;
    public final boolean $urgent;

    public PresentationLogger(String tag, PresentationPhase phase, boolean canScan, boolean codeVisible, int secondsLeft, boolean urgent, Continuation continuation) {
        super(2, continuation);
        $tag = tag;
        $phase = phase;
        $canScan = canScan;
        $codeVisible = codeVisible;
        $secondsLeft = secondsLeft;
        $urgent = urgent;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((PresentationLogger) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured fields and the new continuation are
        // carried over.
        return new PresentationLogger($tag, $phase, $canScan, $codeVisible, $secondsLeft, $urgent, continuation);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x6.c_2.j0(p0);
        // refreshEnabled is derived rather than captured: it is false exactly when $phase is
        // CREATING. Example: phase CREATING with secondsLeft 0 logs refreshEnabled=false, and any
        // other phase logs true.
        Timber.i("[%s][EvleRixUI] presentation phase=%s canScan=%s codeVisible=%s secondsLeft=%s urgent=%s refreshEnabled=%s", new Object[]{$tag, $phase, Boolean.valueOf($canScan), Boolean.valueOf($codeVisible), new Integer($secondsLeft), Boolean.valueOf($urgent), Boolean.valueOf($phase != PresentationPhase.CREATING)});
        return Unit.INSTANCE;
    }
}
